/*
 * Holds one UserEntity created with the holder and exposes it along with its row id.
 */
package app.cache.pages2;

import app.cache.store.UserEntity;

public final class ConfigHolder {

    private UserEntity config = new UserEntity();


    public final int getValue() {
        return this.config.getRowId();
    }


    public final UserEntity getConfig() {
        return config;
    }
}
