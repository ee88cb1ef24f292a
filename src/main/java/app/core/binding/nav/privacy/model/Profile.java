/*
 * Plain holder for name, email and phone, each starting as an empty string.
 */
package app.core.binding.nav.privacy.model;

public final class Profile {
    public String name = "";
    public String email = "";
    public String phone = "";
}
