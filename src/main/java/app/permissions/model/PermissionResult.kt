package app.permissions.model

/** The answer to one runtime permission request: granted, or refused for good ([isDenied]). */
class PermissionResult(val name: String, val isGranted: Boolean, val isDenied: Boolean)
