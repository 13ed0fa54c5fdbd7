/*
 * A plain mutable bean: each String field stays null and each int field stays 0 until set, and the
 * getters return exactly what was stored, with no checks.
 */
package cn.welmefen.common.entry;

/**
 * The player's role, as submitted on entering the game, creating a role and levelling up.
 */
public class SdkExtendData {
    /**
     * servceId and servceName are spelt this way in both the fields and their accessors, so
     * callers must use getServceId and setServceId.
     */
    private String servceId;
    private String servceName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    /**
     * Role creation time is kept as text; no format is enforced here.
     */
    private String roleCTime;
    private String vipLevel;
    /**
     * Money, power and levels are text too, so a numeric comparison needs parsing by the reader.
     */
    private String userMoney;
    private String gender;
    private String power;
    private String partyid;
    /**
     * AdaptersTest sets only partyname, and one adapter's pay log then shows it, taken from the
     * last submitted role.
     */
    private String partyname;
    /**
     * Party id and name are text, but the party role id is an int that reads 0 when never set,
     * which a reader cannot tell apart from a real 0.
     */
    private int partyroleid;
    private String partyrolename;
    /**
     * Profession likewise pairs an int id with a text name.
     */
    private int professionid;
    private String profession;

    public String getServceId() {
        return servceId;
    }

    public void setServceId(String servceId) {
        this.servceId = servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public void setServceName(String servceName) {
        this.servceName = servceName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public int getPartyroleid() {
        return partyroleid;
    }

    public void setPartyroleid(int partyroleid) {
        this.partyroleid = partyroleid;
    }

    public String getPartyrolename() {
        return partyrolename;
    }

    public void setPartyrolename(String partyrolename) {
        this.partyrolename = partyrolename;
    }

    public int getProfessionid() {
        return professionid;
    }

    public void setProfessionid(int professionid) {
        this.professionid = professionid;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
