package com.talredor.iquitos.mainapp.settings

/** Device settings pages the overlay hint can be shown over. */
class DeviceSettings {
    enum class DeviceSettingType(val code: Int) {
        NOTIFICATION_ACCESS(0),
        COMMON_DEVICE_ATUTO_START(1),
        OPPO_AUTOSTART(2),
        HUAWEI_PROTECTED_APP(3),
        XIAOMI_BATTERYSAVER(4),
        OPPO_BATTERYSAVER(5),
        COMMON_DEVICE_BATTERY_SAVER(6);

        companion object {
            /** The intent extra that carries the type's code. */
            val extraKey = "DEVICE_SETTING_TYPE"
        }
    }
}
