/*
 * Enumerates terminal device models, each pairing a display name with a type code and a type
 * number; QPOS_2_0 and QS carry an empty type number. Enum constants are single shared instances,
 * so any setter call changes that model's values for the whole process.
 */
package com.elrazo.partner.data.enums;

public enum EquipmentEnum {
    /**
     * Type codes don't follow declaration order (QPOS_3_7 is "9", QPOS_3_8 is "8"), so look a
     * model up by its code rather than by ordinal.
     */
    D180("D180","1","10D"),
    QPOS_2_0("Qpos2.0","0",""),
    QPOS_3_0("Qpos3.0","2","10B"),
    QPOS_3_2("Qpos3.2","3","10C"),
    QPOS_3_2_1("Qpos3.2.1","4","10E"),
    QPOS_3_5("Qpos3.5","5","10F"),
    QPOS_3_6("Qpos3.6","6","10H"),
    QPOS_3_7("Qpos3.7","9","10I"),
    QPOS_3_8("Qpos3.8","8","10J"),
    QPOS_3_9("Qpos3.9","10","10K"),
    QS("QS","7","");

    private String terminalname;//终端机具名称
    private String terminaltype;//终端机具类型
    private String terminaltypenum;//终端机具类型编号

    EquipmentEnum(String terminalname,String terminaltype,String terminaltypenum) {
        this.terminalname = terminalname;
        this.terminaltype = terminaltype;
        this.terminaltypenum = terminaltypenum;
    }

    public String getTerminalname() {
        return terminalname;
    }

    public void setTerminalname(String terminalname) {
        this.terminalname = terminalname;
    }

    public String getTerminaltype() {
        return terminaltype;
    }

    public void setTerminaltype(String terminaltype) {
        this.terminaltype = terminaltype;
    }

    public String getTerminaltypenum() {
        return terminaltypenum;
    }

    public void setTerminaltypenum(String terminaltypenum) {
        this.terminaltypenum = terminaltypenum;
    }
}
