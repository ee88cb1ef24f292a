/*
 * Turns every SecondaryEntry into a SoundResource with id and label; resource and path stay null.
 */
package app.alarm.player

import app.alarm.SoundResource

object SecondaryItemListFactory : () -> List<SoundResource> {
    override fun invoke(): List<SoundResource> {
        return ReminderType.SecondaryEntry.values().map { entry -> SoundResource(entry.id, entry.label, null, null) }
    }
}
