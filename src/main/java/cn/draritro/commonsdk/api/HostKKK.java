/*
 * Holds the SDK's endpoint addresses as public static strings that other code reads directly, and
 * switches them between four server sets. Twenty-six fields start null and are filled by
 * changeHostDemo, changeHostTest or changeHostOnline, so one of these must run before any of those
 * fields is read, while changeHostMaJia fills only part of them. A second group of channel notify,
 * phone-binding and partner addresses is set at class load, and of these only the two
 * phone-binding ones are ever rewritten, by changeHostMaJia. Each switch method only overwrites
 * fields, so the method that ran last decides the values, and any field it skips keeps what an
 * earlier call left. The QQ group prefix is a fixed URI whose inner url parameter is
 * percent-encoded and ends in an encoded k=, so a group key is appended to it as is.
 */
package cn.draritro.commonsdk.api;

import cn.welmefen.common.util.Logger;

public class HostKKK {
	/**
	 * Both version strings are compile-time constants, so other classes that read them get the
	 * value inlined when they are compiled, and changing it here also means rebuilding those
	 * callers.
	 */
	public static final String SDK_VERSION = "4.8.3" ;
	public static final String SERVER_VERSION = "1.3.11" ;
    /**
     * From here through BASIC_URL_YYB_HUNHE_3K_PAY the fields have no initializer, so each stays
     * null until a changeHost method assigns it.
     */
    public static  String BASIC_URL_ORDER;// 下单地址
    public static  String BASIC_URL_ORDER_INCOME_WAY;// 获取支付渠道地址
    public static  String BASIC_URL_USER_LOGIN;// 用户登录
    public static  String BASIC_URL_ROLD_ADD;// 创建角色
    public static  String BASIC_URL_ROLD_LOGIN;// 登录角色
    public static  String BASIC_URL_ROLD_LEVEL;// 升级角色
    public static  String BASIC_URL_REFRESH_TOKEN;// 刷新令牌
    public static  String BASIC_URL_INIT_SDK;// 获取初始化参数
    public static  String BASIC_URL_DOWN_STATISTICS;// 下载统计
    public static  String BASIC_URL_DOWNTIME;// 维护时间
    public static  String BASIC_URL_GM_URL;//gm接口
    public static  String BASIC_URL_ERRORAPI;//异常上报接口
    public static  String BASIC_URL_GAME_SERVER_URL;//上传游戏服务器ID
    public static  String BASIC_URL_CHECK_IMEI;//校验IMEI
    public static  String BASIC_URL_MEDIA_SDK_CFG;//获取媒体SDK配置
    /**
     * Despite the NOTIFI prefix, this field belongs to the switched group, not the fixed notify
     * group below, and in every environment it points at a pay host with ac=order_status.
     */
    public static  String NOTIFI_URL_ORDER_STATUS;//获取订单状态
    public static  String BASIC_URL_TX_PAY;//腾讯支付
    public static  String NOTIFI_URL_KKK;//自有渠道回调接口
    public static  String BASIC_URL_TX_HUNHE_3K_PAY;//手Q混合支付回调地址
    public static  String BASIC_URL_YYB_HUNHE_3K_PAY;//应用宝混合支付回调地址
    /**
     * No method here reassigns these channel notify addresses, so they point at the
     * pay.sdk.example host whichever environment is selected. They come in two forms: a query with
     * channel and ac=notify, and a per-channel PHP script.
     */
    public static String NOTIFI_URL_360 = "https://pay.sdk.example/?channel=360&ac=notify";      //360渠道支付结果异步通知地址
    public static String NOTIFI_URL_ANFAN = "https://pay.sdk.example/?channel=anfan&ac=notify";  //安翻游戏支付结果通知地址
    public static String NOTIFI_URL_UC = "https://pay.sdk.example/?channel=uc&ac=notify";      //UC支付结果异步通知地址
    public static String NOTIFI_URL_WANDOUJIA = "https://pay.sdk.example/?channel=wandou&ac=notify&api_type=uc";    //豌豆荚UC 支付结果异步通知地址
    public static String NOTIFY_URL_LENOVO = "https://pay.sdk.example/lenovo_notify.php";      //联想支付异步通知地址
    public static String NOTIFY_URL_htc = "https://pay.sdk.example/?channel=jolo&ac=notify";  //HTC支付异步通知地址
    public static String NOTIFY_URL_LEWAN = "https://pay.sdk.example/?channel=lewan&ac=notify";    //乐玩游戏支付通知地址
    public static String NOTIFY_URL_MOMO = "https://pay.sdk.example/?channel=momo&ac=notify";      //陌陌支付结果通知地址
    public static String NOTIFY_URL_samsungyx = "https://pay.sdk.example/samsungyx_notify.php";      //三星应用迁移支付异步通知地址
    public static String NOTIFY_URL_samsung = "https://pay.sdk.example/samsung_notify.php";      //三星应用商店支付异步通知地址
    public static String NOTIFY_URL_letv = "https://pay.sdk.example/letv_notify.php";      //乐视应用商店支付异步通知地址
    public static String NOTIFI_URL_3K_FISH = "https://pay.sdk.example/?channel=fish&ac=notify";  //捕鱼渠道支付回调地址
    public static String NOTIFI_URL_3K_JCPlay = "https://pay.sdk.example/?channel=jc&ac=notify";
    /**
     * Unlike its neighbours this one starts null; the Demo, Test and Online switches set it with
     * channel=bdcps, and changeHostMaJia leaves it alone.
     */
    public static String NOTIFI_URL_BAIDU_3K_CPS;
    public static String NOTIFI_URL_CAOHUA = "https://pay.sdk.example/ch_notify_2.php";
    public static String NOTIFI_URL_BILIBILI;
    public static String NOTIFI_URL_SHIYUE;
    public static String NOTIFI_URL_BLUESTACKS;
    public static String NOTIFI_URL_YESHEN;
    public static String NOTIFI_URL_YXF;
    //check and bind phone:
    public static String NOTIFI_URL_CHECK_BIND_PHONE = "https://user.sdk.example/?ct=user&ac=check_bind_phone";
    /**
     * This and the check_bind_phone address above start on the user.sdk.example host, and only
     * changeHostMaJia moves them to user.mirror.example. The other three switches never reset
     * them, so after changeHostMaJia and then changeHostOnline, both still point at the mirror
     * host.
     */
    public static String NOTIFI_URL_BIND_PHONE = "https://user.sdk.example/?ct=user&ac=bind_phone";

    //SVIP、微信关注、邀请相关接口地址
    public static String BASIC_URL_QUXUAN_SVIP = "http://support.partner.example/api/check_svip.php";
    /**
     * This and the neighbouring partner addresses use plain http, and no switch method touches
     * them, so they are the same in every environment.
     */
    public static String BASIC_URL_QUXUAN_WECHAT_STATE = "http://wechat.partner.example/api/check_subscribe.php";
    public static String BASIC_URL_QUXUAN_QRCODE_STATE = "http://wechat.partner.example/api/create_qrcode.php";
    public static String BASIC_URL_QUXUAN_INVITE_STATE = "http://common.partner.example/api/check_invite_status.php";
    public static String BASIC_URL_QUXUAN_INVITE_FUNC = "http://common.partner.example/account_invite/index.php";

    //QQ群链接前缀，后接群key
    public static String BASIC_URI_QQ_GROUP = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";

    public static final String HUAWEI_COMPANY_NAME = "Example Studio Ltd.";
    /**
     * Points the 26 switched fields at the demo server, all over http on port 8002, mostly on
     * api.demo.example with pay.demo.example for CHECK_IMEI and ORDER_STATUS. It sets every field
     * that starts null, so it is enough as the first call.
     */
    public static void changeHostDemo() {
        HostKKK.BASIC_URL_ORDER = "http://api.demo.example:8002/?ct=pay&ac=make_order";// 下单地址
        HostKKK.BASIC_URL_ORDER_INCOME_WAY = "http://api.demo.example:8002/?ct=pay&ac=income_way";// 获取支付渠道地址
        HostKKK.BASIC_URL_USER_LOGIN = "http://api.demo.example:8002/?ct=user&ac=login";// 用户登录
        HostKKK.BASIC_URL_ROLD_ADD= "http://api.demo.example:8002/?ct=role&ac=add";// 创建角色
        HostKKK.BASIC_URL_ROLD_LOGIN= "http://api.demo.example:8002/?ct=role&ac=login";// 登录角色
        HostKKK.BASIC_URL_ROLD_LEVEL= "http://api.demo.example:8002/?ct=role&ac=level";// 升级角色
        HostKKK.BASIC_URL_ERRORAPI= "http://api.demo.example:8002/?ct=monitor&ac=error";// 异常上报接口
        HostKKK.BASIC_URL_REFRESH_TOKEN = "http://api.demo.example:8002/?ct=init&ac=refresh_token";// 刷新令牌
        HostKKK.BASIC_URL_INIT_SDK = "http://api.demo.example:8002/?ct=init";// 获取初始化参数
        HostKKK.BASIC_URL_DOWN_STATISTICS = "http://api.demo.example:8002/?ct=monitor&ac=sdk_update";// 下载统计
        // The maintenance address is a static JSON file rather than a ct/ac query, and each
        // environment has its own file: notice.demo.json, notice.test.json, notice.json, and
        // notice.json on the mirror file host.
        HostKKK.BASIC_URL_DOWNTIME = "https://file.sdk.example/yisdk/notice.demo.json";// 维护时间
        HostKKK.BASIC_URL_GM_URL = "http://api.demo.example:8002/?ct=role&ac=csc";//gm接口
        HostKKK.BASIC_URL_GAME_SERVER_URL = "http://api.demo.example:8002/?ct=role&ac=get_channel_server_id";//上传游戏服务器ID
        HostKKK.BASIC_URL_CHECK_IMEI = "http://pay.demo.example:8002?ct=init&ac=check_imei";//校验IMEI
        HostKKK.BASIC_URL_MEDIA_SDK_CFG = "http://api.demo.example:8002/?ct=init&ac=tf_media_sdk_cfg";//获取媒体SDK配置
        HostKKK.NOTIFI_URL_ORDER_STATUS = "http://pay.demo.example:8002/?ct=pay&ac=order_status";//获取订单状态
        HostKKK.BASIC_URL_TX_PAY = "http://api.demo.example:8002/?ct=pay&ac=notify";//腾讯支付
        HostKKK.NOTIFI_URL_KKK= "http://api.demo.example:8002/?ct=notify&channel=3k";//自有渠道回调接口
        HostKKK.BASIC_URL_TX_HUNHE_3K_PAY = "http://api.demo.example:8002/?ct=notify&channel=qq3k&income_way=3k";//手Q混合支付回调地址
        HostKKK.BASIC_URL_YYB_HUNHE_3K_PAY = "http://api.demo.example:8002/?ct=notify&channel=yyb3k&income_way=3k";//应用宝混合支付回调地址
        HostKKK.NOTIFI_URL_BAIDU_3K_CPS = "http://api.demo.example:8002/?channel=bdcps&ac=notify";
        // Unqualified and HostKKK-qualified assignments write the same static fields; the prefix
        // makes no difference.
        NOTIFI_URL_BILIBILI = "http://api.demo.example:8002/?channel=bilibili&ct=notify";
        NOTIFI_URL_SHIYUE = "http://api.demo.example:8002/?channel=shiyue&ct=notify";
        NOTIFI_URL_BLUESTACKS = "http://api.demo.example:8002/?channel=bluestacks&ct=notify";
        NOTIFI_URL_YESHEN = "http://api.demo.example:8002/?channel=yeshen&ct=notify";
        NOTIFI_URL_YXF = "http://api.demo.example:8002/?channel=yxf&ct=notify";
    }
    public static void changeHostTest() {
        HostKKK.BASIC_URL_ORDER = "https://pay.test.example?ct=pay&ac=make_order";// 下单地址
        HostKKK.BASIC_URL_ORDER_INCOME_WAY = "https://pay.test.example/?ct=pay&ac=income_way";// 获取支付渠道地址
        HostKKK.BASIC_URL_USER_LOGIN = "https://user.test.example/?ct=user&ac=login";// 用户登录
        HostKKK.BASIC_URL_ROLD_ADD= "https://role.test.example/?ct=role&ac=add";// 创建角色
        HostKKK.BASIC_URL_ROLD_LOGIN= "https://role.test.example/?ct=role&ac=login";// 登录角色
        HostKKK.BASIC_URL_ROLD_LEVEL= "https://role.test.example/?ct=role&ac=level";// 升级角色
        HostKKK.BASIC_URL_ERRORAPI= "https://log.test.example/?ct=monitor&ac=error";// 异常上报接口
        HostKKK.BASIC_URL_REFRESH_TOKEN = "https://api.test.example/?ct=init&ac=refresh_token";// 刷新令牌
        HostKKK.BASIC_URL_INIT_SDK = "https://api.test.example/?ct=init";// 获取初始化参数
        HostKKK.BASIC_URL_DOWN_STATISTICS = "https://log.test.example/?ct=monitor&ac=sdk_update";// 下载统计
        HostKKK.BASIC_URL_DOWNTIME = "https://file.sdk.example/yisdk/notice.test.json";// 维护时间
        HostKKK.BASIC_URL_GM_URL = "https://role.test.example/?ct=role&ac=csc";//gm接口
        HostKKK.BASIC_URL_GAME_SERVER_URL = "https://role.test.example/?ct=role&ac=get_channel_server_id";//上传游戏服务器ID
        HostKKK.BASIC_URL_CHECK_IMEI = "https://pay.test.example/?ct=init&ac=check_imei";//校验IMEI
        HostKKK.BASIC_URL_MEDIA_SDK_CFG = "https://api.test.example/?ct=init&ac=tf_media_sdk_cfg";//获取媒体SDK配置
        HostKKK.NOTIFI_URL_ORDER_STATUS = "https://pay.test.example/?ct=pay&ac=order_status";//获取订单状态
        HostKKK.BASIC_URL_TX_PAY = "https://pay.test.example/?ct=pay&ac=notify";//腾讯支付
        HostKKK.NOTIFI_URL_KKK= "https://pay.test.example/?ct=notify&channel=3k";//自有渠道回调接口
        HostKKK.BASIC_URL_TX_HUNHE_3K_PAY = "https://pay.test.example/?ct=notify&channel=qq3k&income_way=3k";//手Q混合支付回调地址
        HostKKK.BASIC_URL_YYB_HUNHE_3K_PAY = "https://pay.test.example/?ct=notify&channel=yyb3k&income_way=3k";//应用宝混合支付回调地址
        HostKKK.NOTIFI_URL_BAIDU_3K_CPS = "https://pay.test.example/?channel=bdcps&ac=notify";
        HostKKK.NOTIFI_URL_BILIBILI = "https://pay.test.example/?channel=bilibili&ct=notify";
        HostKKK.NOTIFI_URL_SHIYUE = "https://pay.test.example/?channel=shiyue&ct=notify";
        HostKKK.NOTIFI_URL_BLUESTACKS = "https://pay.test.example/?channel=bluestacks&ct=notify";
        HostKKK.NOTIFI_URL_YESHEN = "https://pay.test.example/?channel=yeshen&ct=notify";
        HostKKK.NOTIFI_URL_YXF = "https://pay.test.example/?channel=yxf&ct=notify";
    }
    public static void changeHostOnline() {
        HostKKK.BASIC_URL_ORDER = "https://pay.sdk.example/?ct=pay&ac=make_order";// 下单地址
        HostKKK.BASIC_URL_ORDER_INCOME_WAY = "https://pay.sdk.example/?ct=pay&ac=income_way";// 获取支付渠道地址
        HostKKK.BASIC_URL_USER_LOGIN = "https://user.sdk.example/?ct=user&ac=login";// 用户登录
        HostKKK.BASIC_URL_ROLD_ADD= "https://role.sdk.example/?ct=role&ac=add";// 创建角色
        HostKKK.BASIC_URL_ROLD_LOGIN= "https://role.sdk.example/?ct=role&ac=login";// 登录角色
        HostKKK.BASIC_URL_ROLD_LEVEL= "https://role.sdk.example/?ct=role&ac=level";// 升级角色
        HostKKK.BASIC_URL_ERRORAPI= "https://log.sdk.example/?ct=monitor&ac=error";// 异常上报接口
        HostKKK.BASIC_URL_REFRESH_TOKEN = "https://api.sdk.example/?ct=init&ac=refresh_token";// 刷新令牌
        HostKKK.BASIC_URL_INIT_SDK = "https://api.sdk.example/?ct=init";// 获取初始化参数
        HostKKK.BASIC_URL_DOWN_STATISTICS = "https://log.sdk.example/?ct=monitor&ac=sdk_update";// 下载统计
        HostKKK.BASIC_URL_DOWNTIME = "https://file.sdk.example/yisdk/notice.json";// 维护时间
        HostKKK.BASIC_URL_GM_URL = "https://role.sdk.example/?ct=role&ac=csc";//gm接口
        HostKKK.BASIC_URL_GAME_SERVER_URL = "https://role.sdk.example/?ct=role&ac=get_channel_server_id";//上传游戏服务器ID
        HostKKK.BASIC_URL_CHECK_IMEI = "https://pay.sdk.example/?ct=init&ac=check_imei";//校验IMEI
        HostKKK.BASIC_URL_MEDIA_SDK_CFG = "https://api.sdk.example/?ct=init&ac=tf_media_sdk_cfg";//获取媒体SDK配置
        HostKKK.NOTIFI_URL_ORDER_STATUS = "https://pay.sdk.example/?ct=pay&ac=order_status";//获取订单状态
        HostKKK.BASIC_URL_TX_PAY = "https://pay.sdk.example/?ct=pay&ac=notify";//腾讯支付
        HostKKK.NOTIFI_URL_KKK= "https://pay.sdk.example/?ct=notify&channel=3k";//自有渠道回调接口
        HostKKK.BASIC_URL_TX_HUNHE_3K_PAY = "https://pay.sdk.example/?ct=notify&channel=qq3k&income_way=3k";//手Q混合支付回调地址
        HostKKK.BASIC_URL_YYB_HUNHE_3K_PAY = "https://pay.sdk.example/?ct=notify&channel=yyb3k&income_way=3k";//应用宝混合支付回调地址
        HostKKK.NOTIFI_URL_BAIDU_3K_CPS = "https://pay.sdk.example/?channel=bdcps&ac=notify";
        HostKKK.NOTIFI_URL_BILIBILI = "https://pay.sdk.example/?channel=bilibili&ct=notify";
        NOTIFI_URL_SHIYUE = "https://pay.sdk.example/?channel=shiyue&ct=notify";
        NOTIFI_URL_BLUESTACKS = "https://pay.sdk.example/?channel=bluestacks&ct=notify";
        NOTIFI_URL_YESHEN = "https://pay.sdk.example/?channel=yeshen&ct=notify";
        NOTIFI_URL_YXF = "https://pay.sdk.example/?channel=yxf&ct=notify";

    }
    /**
     * Logs its own name through Logger, then writes 21 fields to mirror.example hosts, including
     * the two phone-binding addresses that no other switch touches. It skips BASIC_URL_CHECK_IMEI,
     * NOTIFI_URL_BAIDU_3K_CPS and NOTIFI_URL_BILIBILI through NOTIFI_URL_YXF. Those keep the
     * values from a previous switch, or stay null if this is the first call.
     */
    public static void changeHostMaJia() {
    	Logger.log("changeHostMaJia");
        HostKKK.BASIC_URL_ORDER = "https://pay.mirror.example/?ct=pay&ac=make_order";// 下单地址
        HostKKK.BASIC_URL_ORDER_INCOME_WAY = "https://pay.mirror.example/?ct=pay&ac=income_way";// 获取支付渠道地址
        HostKKK.BASIC_URL_USER_LOGIN = "https://user.mirror.example/?ct=user&ac=login";// 用户登录

        HostKKK.BASIC_URL_ROLD_ADD= "https://role.mirror.example/?ct=role&ac=add";// 创建角色
        HostKKK.BASIC_URL_ROLD_LOGIN= "https://role.mirror.example/?ct=role&ac=login";// 登录角色
        HostKKK.BASIC_URL_ROLD_LEVEL= "https://role.mirror.example/?ct=role&ac=level";// 升级角色
        HostKKK.BASIC_URL_ERRORAPI= "https://log.mirror.example/?ct=monitor&ac=error";// 异常上报接口
        HostKKK.BASIC_URL_REFRESH_TOKEN = "https://api.mirror.example/?ct=init&ac=refresh_token";// 刷新令牌
        HostKKK.BASIC_URL_INIT_SDK = "https://api.mirror.example/?ct=init";// 获取初始化参数
        HostKKK.BASIC_URL_DOWN_STATISTICS = "https://log.mirror.example/?ct=monitor&ac=sdk_update";// 下载统计
        HostKKK.BASIC_URL_DOWNTIME = "https://file.mirror.example/yisdk/notice.json";// 维护时间
        HostKKK.BASIC_URL_GM_URL = "https://role.mirror.example/?ct=role&ac=csc";//gm接口
        HostKKK.BASIC_URL_GAME_SERVER_URL = "https://role.mirror.example/?ct=role&ac=get_channel_server_id";//上传游戏服务器ID
        HostKKK.BASIC_URL_TX_PAY = "https://pay.mirror.example/?ct=pay&ac=notify";//腾讯支付
        HostKKK.NOTIFI_URL_KKK = "https://pay.mirror.example/?ct=notify&channel=3k";//自有渠道回调接口
        HostKKK.BASIC_URL_TX_HUNHE_3K_PAY = "https://pay.mirror.example/?ct=notify&channel=qq3k&income_way=3k";//手Q混合支付回调地址
        HostKKK.BASIC_URL_YYB_HUNHE_3K_PAY = "https://pay.mirror.example/?ct=notify&channel=yyb3k&income_way=3k";//应用宝混合支付回调地址
        // The phone-binding pair keeps the user host and the same query as its initial values;
        // only the domain changes to mirror.example.
        NOTIFI_URL_CHECK_BIND_PHONE = "https://user.mirror.example/?ct=user&ac=check_bind_phone";
        NOTIFI_URL_BIND_PHONE = "https://user.mirror.example/?ct=user&ac=bind_phone";

        // Media config and order status complete the mirror set on the api and pay mirror hosts,
        // with the same queries as the test and online switches.
        HostKKK.BASIC_URL_MEDIA_SDK_CFG = "https://api.mirror.example/?ct=init&ac=tf_media_sdk_cfg";//获取媒体SDK配置
        HostKKK.NOTIFI_URL_ORDER_STATUS = "https://pay.mirror.example/?ct=pay&ac=order_status";//获取订单状态
    }
}
