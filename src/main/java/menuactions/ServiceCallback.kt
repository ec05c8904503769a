package menuactions

import com.elmerio.models.SettingsModel

/** A help service is ready (0 Intercom, 1 Zendesk): its button joins [sections], ahead of the others. */
class ServiceCallback(private val kind: Int, private val sections: ArrayList<SettingsModel.FabSection>) : () -> Unit {
    override fun invoke() {
        val section = if (kind == 0) SettingsModel.FabSection.Intercom() else SettingsModel.FabSection.Zendesk()
        if (section !in sections) sections.add(0, section)
    }
}
