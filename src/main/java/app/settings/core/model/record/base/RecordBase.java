package app.settings.core.model.record.base;

/** The base of the app's settings records (SettingsRecord); no member of it is used. */
public abstract class RecordBase {}
