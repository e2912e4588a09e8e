/*
 * Collects shared values as public static final fields: separators and fixed strings, dictionary
 * and configuration key names, placeholder tokens, user-facing Chinese text, and groups of numeric
 * codes for states, types, roles and levels. There are no methods, and other code reads the fields
 * directly. The int and String literal fields are compile-time constants, so Java copies their
 * values into each class that uses them; after changing one, recompile every user. The Long and
 * Integer fields are boxed objects and are read at run time.
 */
package com.dradelio.mobsite.getway.domain.common;

/**
 * 通用常量
 *
 */
public class Constant {

    // 应用常用常量
    public static final String COMMON_DASH = "-";

    // 数字常用常量
    public static final int COMMON_NO_2 = 2;
    /** 空集合中的对象个数 */
    public static final int LIST_EMPTY_SIZE = 0;

    // 空串常用常量
    public static final String BLANK = "";
    // 空格
    public static final String BLANK_SPACE = " ";
    // 冒号
    public static final String COMMON_COLON = ":";
    // 点
    public static final String COMMON_DOT = ".";

    // 通用逗号中文
    public static final String COMMON_COMMA_STR_ZH = "，";
    // 通用逗号英文
    public static final String COMMON_COMMA_STR_EN = ",";
    // 字符串常用常量
    public static final String COMMON_SHOP = "shop";
    public static final int COMMON_TOP_LEVEL = 0;
    /**
     * These digit constants are Strings, so match them with equals against text, not against ints
     * such as COMMON_YES_1.
     */
    public static final String COMMON_NUM_FOUR = "4";
    public static final String COMMON_NUM_THREE = "3";
    public static final String COMMON_NUM_TWO = "2";
    public static final String COMMON_NUM_ONE = "1";
    public static final String WAVE_LINE = "~";
    /**
     * It equals COMMON_YN_VALID_YES and RESPONSE_SUCCESS_CODE_ONE, but each belongs to its own
     * group, so compare a value only with constants from the group it came from.
     */
    public static final int COMMON_YES_1 = 1;
    /** 客服热线配置键 */
    public static final String COMMON_CLIENT_SERVICE_HOT_LINE = "Client_Service_Hot_Line";
    /** 订单是否可评价 0：不可评价 */
    public static final int ORDER_COMMENTED_NO = 0;
    /** 订单是否可评价 1:可评价 */
    public static final int ORDER_COMMENTED_YES = 1;
    /** 己方名称-甲方 */
    public static final String ORDER_AGREEMENT_FIRST_PART = "甲方";
    /** 对方名称-乙方 */
    public static final String ORDER_AGREEMENT_TWO_PART = "乙方";
    /** 赊销协议链接 */
    public static final String ORDER_AGREEMENT_URL = "//agreement//credit_agreement.html";
    /** 金额占位符 */
    public static final String ORDER_REPLACE_MONEY = "#MONEY#";
    /** 物流信息占位符 */
    public static final String ORDER_REPLACE_SHIPINFO = "#SHIPINFO#";
    /** 日期占位符 */
    public static final String ORDER_REPLACE_DATE = "#date#";
    /**
     * The text between the hashes differs, so replacing #date# leaves #date2# intact and the
     * reverse, and both can appear in one template; tokens are case-sensitive, with #MONEY# upper
     * case and these lower.
     */
    public static final String ORDER_REPLACE_DATE2 = "#date2#";
    /** 公告URL */
    public static final String NOTICE_URL = "//agreement//notice.html";
    /** 公告标识 */
    public static final String NOTICE_CODE = "NOTICE_YES";

    /** 卖家预售<br>
     * 预售类别 公告关键字替换 */
    public static final String MESSAGE_PRESALEMSG_NAME = "预售";
    /** 买家求购<br>
     * 求购类别 公告关键字替换 */
    public static final String MESSAGE_WANTBUYMSG_NAME = "求购";

    /** 卖家供应<br>
     * 供应类别 公告关键字替换 */
    public static final String MESSAGE_APPLYMSG_NAME = "供应";
    /** 身份证号码前缀 */
    public static final String USER_AUTH_TYPE_PERSON_ID = "身份证号：";
    /** 企业工商注册号前缀 */
    public static final String USER_AUTH_TYPE_ENTERPRISE_NO = "工商注册号：";
    /** 查询角色Buyer */
    public static final Long OPERATOR_ROLE_BUYER = 10L;
    /** 查询角色Seller */
    public static final Long OPERATOR_ROLE_SELLER = 20L;
    /** 响应成功码 */
    public static final int RESPONSE_SUCCESS_CODE_ONE = 1;

    /** 是否代理物流查询参数 */
    public static final Integer QUERYPARAM_ISAGENTLOGISTICS_YES = 1;
    /**
     * A boxed Integer like QUERYPARAM_ISAGENTLOGISTICS_YES; compare with equals, since == on
     * Integer compares references.
     */
    public static final Integer QUERYPARAM_ISAGENTLOGISTICS_NO = 0;

    public static final int USER_TYPE_COMPANY = 2; // 登录用户类型为企业
    public static final int USER_TYPE_PERSONAL = 1; // 登录用户类型为个人

    // 公共键值对
    /** 普通购物车ID 1 */
    public static final int CART_ADD_NORMAL_CART = 1;
    /** 授权购物车ID 2 */
    public static final int CART_ADD_CREDIT_CART = 2;
    /** 特供购物车ID 3 */
    public static final int CART_ADD_SPECIAL_CART = 3;

    public static final String USER_REGISTER_PASS_KEY = "USER_REGISTER_PASS_KEY";
    /** 版本升级级别<br>
     * 0 忽略 1 强制升级 2 提示升级 */
    public static final int LEVEL_IGNORE = 0;
    /**
     * Upgrade levels run 0, 1, 2 with no other level defined, so any other value matches none of
     * them.
     */
    public static final int LEVEL_FORCED = 1;
    public static final int LEVEL_UPGRADE = 2;
    public static final int USER_IDENTITY_TIME = 3;
    public static final String SLASH_STR = "/";

    // 通用字典中的键值key
    public static final String DIC_SMS_CONTENT = "DIC_SMS_CONTENT";
    /**
     * Unlike the keys around it, this is message text itself, with a literal {code} token whose
     * brace form a replacement written for the #...# tokens does not match.
     */
    public static final String SMS_CONTENT_DEFAULT = "尊敬的用户，您的校验码为 {code}。请及时激活您的账户并完善资料。";
    public static final String SMS_CONTENT_RETRIEVE_PASSWORD = "SMS_CONTENT_RETRIEVE_PASSWORD";
    public static final int USER_AUTH_RESULT_NOTAUTH = 100;
    public static final String SMS_CONTENT_MODIFY_OLD_PHONE = "SMS_CONTENT_MODIFY_OLD_PHONE";
    public static final String SMS_CONTENT_ACCOUNT_REGISTRATION = "SMS_CONTENT_ACCOUNT_REGISTRATION";
    /**
     * Unlike most keys here, the value drops the DIC_ prefix of the name, as the remittance key
     * below does; renaming the constant does not change the key it holds.
     */
    public static final String DIC_SMS_CONTENT_ORDER_DELIVERY = "SMS_CONTENT_ORDER_DELIVERY";
    public static final String DIC_SMS_CONTENT_ORDER_REMITTANCE = "SMS_CONTENT_ORDER_REMITTANCE";

    /** 搜索最热的四个 */
    public static final int SEARCH_RETURN_NUM_FOUR = 4;
    /** 获取更多搜索热词 */
    public static final int SEARCH_RETURN_NUM_EIGHT = 8;
    /** 设置搜索热词时对应的操作平台 */
    public static final int SEARCH_CLIENT_ANDROID = 2;
    public static final int SEARCH_CLIENT_IOS = 3;
    /** 应用对应的店铺经营方式标志 */
    public static final String CONFIG_SHOP_MANAGE_TYPE = "SHOP_MANAGE_TYPE";
    /** 首页的各板块显示个数常量 */
    public static final String PNR_APP_HOME_MULTIPLIER_NUM = "PNR_APP_HOME_MULTIPLIER_NUM";
    /** 首页统计项：1-订单,2-商品,3-供应,4-求购,5-预售 */
    public static final int STATISTIC_HOME_ORDER_NUM = 1;
    public static final int STATISTIC_HOME_PRODUCT_NUM = 2;
    public static final int STATISTIC_HOME_SUPPLY_NUM = 3;
    public static final int STATISTIC_HOME_PURCHASE_NUM = 4;
    public static final int STATISTIC_HOME_PRESALE_NUM = 5;
    /** 搜索热词类型：1-全部,2-类目,3-搜索,4-店铺 */
    public static final int SEARCH_HOT_TYPE_ALL = 1;
    public static final int SEARCH_HOT_TYPE_CATEGORY = 2;
    public static final int SEARCH_HOT_TYPE_SEARCH = 3;
    public static final int SEARCH_HOT_TYPE_SHOP = 4;
    public static final int COMMON_YN_VALID_YES = 1;

    /** 榜单统计类型：1-商品的销量排行,2-商品交易量排行,3-店铺供应量排行，4-店铺交易量排行 */
    public static final int STATISTIC_RESULT_TYPE_PRODUCT_SALES_VOLUME = 1;
    public static final int STATISTIC_RESULT_TYPE_PRODUCT_TRADE_VOLUME = 2;
    public static final int STATISTIC_RESULT_TYPE_SHOP_PRODUCT_NUM = 3;
    public static final int STATISTIC_RESULT_TYPE_SHOP_TRADE_VOLUME = 4;

    /** 价格单位：元 */
    public static final String PRICE_UNIT_YUAN = "元";
    /** 平台自营标识 */
    public static final String DILI_SELF_STR = "示例自营";
    /** 现货订单待付款提示 */
    public static final String ORDER_STATE_SPOT_WAIT_PAY = "请在市场内付款给卖家，并及时提取您的货物";
    /**
     * Fixed user-facing Chinese text, like ORDER_STATE_SPOT_WAIT_PAY above, so editing it changes
     * what users see wherever it is used.
     */
    public static final String ORDER_STATE_REFUND_DESC = "卖家同意退款，请自行联系卖家协商退款方式";
    /** 手机版 商品类目 */
    public static final String MOBILE_CATEGORY = "MOBILE_CATEGORY";
    /** 首页话题 */
    public static final String TOPIC_CATEGORY = "TOPIC_CATEGORY";
    /** 是否显示公告 */
    public static final String IS_SHOW_NOTICE = "IS_SHOW_NOTICE";
    /**
     * Holds the charset name as text; passing it to String.getBytes(String) or new String(byte[],
     * String) means handling UnsupportedEncodingException, unlike the Charset overloads.
     */
    public static final String CHARSET_UTF8 = "UTF-8";
    /** 店铺信用状态 */
    public static final int SHOP_CREDIT_STATE_NO = 1;
    public static final int SHOP_CREDIT_STATE_YES = 2;
    public static final int SHOP_CREDIT_STATE_NEVER = 3;
    /**
     * Shares the value 3 with SHOP_CREDIT_STATE_NEVER and USER_IDENTITY_TIME, so a bare 3 cannot
     * tell which of these it means.
     */
    public static final int USER_STATE_LOCKED = 3; // 用户被锁定的状态

}
