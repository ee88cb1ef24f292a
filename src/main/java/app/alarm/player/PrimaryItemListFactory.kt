/*
 * Turns every PrimaryEntry, in order, into a SoundResource with its id, label, raw resource and
 * path.
 */
package app.alarm.player

import app.alarm.SoundResource

object PrimaryItemListFactory : () -> List<SoundResource> {
    override fun invoke(): List<SoundResource> {
        return ReminderType.PrimaryEntry.values().map { entry -> SoundResource(entry.id, entry.label, entry.rawResId, entry.filePath) }
    }
}
