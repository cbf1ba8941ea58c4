package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One choice of the option pickers (OptionListActivityDialog, ShangJiOptionActivityDialog): a code
 * that is sent and a name that is shown.
 */
public interface OptionEntity extends Serializable {

    String getCode();

    String getName();
}
