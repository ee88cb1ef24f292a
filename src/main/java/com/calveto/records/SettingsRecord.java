/*
 * Concrete, final subtype of RecordBase that adds no fields or behaviour.
 */
package com.calveto.records;

import app.settings.core.model.record.base.RecordBase;

public final class SettingsRecord extends RecordBase {}
