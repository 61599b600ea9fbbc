package com.application.tamilstatusdp.statussaver;

import com.application.tamilstatusdp.newpackages.whatsappstatus.WhatsappStatusSaver;

/**
 * The status saver under the name the categories page opens: WhatsappStatusSaver itself.
 */
public class WhatsappSaver extends WhatsappStatusSaver {
}
