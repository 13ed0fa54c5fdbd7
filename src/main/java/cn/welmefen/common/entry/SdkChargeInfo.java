/*
 * A plain mutable bean with no validation; every text field stays null and each int stays 0 until
 * its setter runs, so readers must handle unset values.
 */
package cn.welmefen.common.entry;

/**
 * One purchase as the caller describes it; amount is in fen.
 */
public class SdkChargeInfo {
    /**
     * Adapters scale it differently: in AdaptersTest an amount of 600 is passed on as 60, as 6 or
     * unchanged as 600.
     */
    private int amount;
    /**
     * Adapters put it in their pay log, as order=order-1 in AdaptersTest.
     */
    private String orderId;
    private String productId;
    private String productName;
    /**
     * In AdaptersTest an empty des makes one adapter log productName in its place.
     */
    private String des;
    /**
     * A separate int from amount, which reads 0 when never set.
     */
    private int chargeMount;
    private String callBackInfo;
    /**
     * Server and role fields describe who pays, in the same form as SdkExtendData but with
     * serverId spelt out.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Role level, VIP level and lastMoney are kept as text, not numbers, so callers must parse
     * them before doing arithmetic.
     */
    private String roleLevel;
    private String vipLevel;
    private String lastMoney;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getChargeMount() {
        return chargeMount;
    }

    public void setChargeMount(int chargeMount) {
        this.chargeMount = chargeMount;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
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

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }
}
