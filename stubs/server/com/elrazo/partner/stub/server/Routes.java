// Stands in for the app's backend: what each path of ApiService does, as one table (path → kind of
// request, store collection, field of the answer that holds the list, options) and one handler per kind.
// Every answer is computed from the request and the store; writes change the store.
package com.elrazo.partner.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.IntFunction;
import java.util.function.Predicate;

/**
 * Answers requests from the Store rather than a live backend. handle finds the path's Entry in one
 * of two tables, drops a legacy path's common fields, copies each rename= field onto the store's
 * name and adds the entry's + fields. dispatch refuses a request whose token names no session
 * unless the entry is open or its kind is in OPEN_KINDS, checks the need= fields and runs the
 * handler for the kind. Handlers read and change the Store's collections and per-account objects,
 * and an entry with rename= gets the old names copied back onto its answer.
 */
final class Routes {

    /*
     * path ... : kind [args] [options]
     * list <coll> <listField>   a page of the collection, filtered by the request (see matches)
     * find <coll> <param>       the record whose <param> equals the request's
     * obj <key>                 the account's object <key> ("-" the account itself, "@" the path name)
     * set <key>                 as obj, after merging the request's fields into it
     * add <coll>                a new record made of the request's fields
     * del <coll> <param>        removes the record whose <param> equals the request's
     * upd <coll> <param>        changes the record whose <param> equals the request's by the request's fields
     * others                    one handler each (login, verify, cart, order, pay, draw, ...)
     * options: open (no login needed), must=k (filter on k even when absent), ignore=k (never filter on k),
     * all=k:v (v on k means no filter), sum=header:field, as=field (answer nested under field),
     * self=field (answer also as a one-item list under field), upsert=id:needed, id=f1,f2 (codes made when
     * the request has none), need=k1,k2 (required fields), +k=v (fixed field; @now, @today),
     * field=collection (multi), card=object (bindcard: the account's card object, else settleCard),
     * search=k:f1|f2 (k's text within any of these fields), period=field (field in timeType's period, see inPeriod),
     * rename=out:in,... (as the earlier version's paths below).
     */
    private static final String TABLE = String.join("\n",
            "user user2 user3 user4 : login",
            "loginAccount : oems",
            "register : register",
            "verifyCode verifyCode2 verifyCode3 verifyCode4 verifyCode5 verifyCode6 verifyCode7 verifyCode8 : verify",
            "uploadPic : upload",
            "version update download : version",
            "welcomeMould : list welcomes imgList open",
            "bannerMould : list banners bannerList",
            "shareMould shareMould2 : list shareImgs imgList",
            "homePageAppMenuInfo appMenuInfo appMenuInfo2 : list menus apps ignore=busFlag",
            "sonMenuList : shops sonMenus apps",
            "pageBusShopList : shops shops busShopInfoVOList",
            "busOrderMenuList : list orderMenus orderMenuList",
            "pageBusOrderList : list busOrders resultList period=createDate",
            "pageCltOfficeMsgList pageCltOfficeMsgList2 : msgread messages cltOfficeMsgList",
            "queryCltNoticeMagList : list notices cltNoticeMagLists",
            "activeAllOffice : list activeRewards resultList sum=settleAmt:rewardAmt rename=beDate:activeDateBeg-activeDateEnd",
            "activeList : list activities resultList",
            "activeShopList : list activeShops resultList",
            "activeDetail : find activities activeCode",
            "activeDevicel : list activeDevices resultList rename=beDate:activeDateBeg-activeDateEnd",
            "activeRanking : list rankings ranks",
            "developOfficeDetail : list partners resultList all=officeBusStatus:0 period=developDate",
            "merchant : list merchants resultList",
            "merchantTrade : list merchantTrades resultList sum=monthAmt:txnAmt",
            "gZJHZMerchantOrder : list merTrans mtransResponseList rename=beginDate:transTimeBeg,endDate:transTimeEnd",
            "merInFoToApp : find merchants merCode as=busMerIncomeRequest",
            "goods : list goods resultList",
            "spxq : find goods productCode",
            "shopping : list cart activeList",
            "operCartOrder : cart",
            "operOrder operOrder2 : order",
            "orderWait : list orders resultList",
            "productOrderList : list orders shopOrderList",
            "order : find orders orderCode",
            "queryPayOrder : payq",
            "payType payType2 : list payTypes resultList",
            "aliPay : pay",
            "memPayConfirm memPayConfirm2 scorePayConfirm : payconfirm",
            "member memOrderPay : memorder",
            "buyMemberOrderDetail : find memberOrders orderCode",
            "memberOrder : list memberOrders resultList",
            "memberProfCfg : list profCfgs resultList",
            "memberRule : list memberRules resultList",
            "busRgtInfo : obj busRgt",
            "receiveAddress : list addresses resultList",
            "receiveAddress2 : list addresses resultList upsert=addrID:linkName",
            "addrArea addrArea2 queryAreaInfo : list areas resultList must=areaCode open",
            "queryBank : list banks bankInfoRes",
            "queryBankSub : list branches bankSubRes",
            "bank bank2 : bank",
            "searchDic searchDic2 : list dicts sysDict",
            "merCustomType : list customTypes merCustType",
            "merMccType : list mccTypes merMccInfo",
            "merFeeCfg : list feeCfgs merFeeCfg",
            "merFeeCfgList : list feeCfgList merFeeCfgList",
            "policyCfg : list policies merPolicyCfgList",
            "brandChannelProductType : list productTypes brandChannelProductType",
            "brandInfo : list brands resultList",
            "brandProduct : list products resultList",
            "stockInfo : stock",
            "stockDetail : list terminals resultList all=merOpenStatus:2",
            "stockOrderDetail : batch",
            "queryOfficeProductCodeList : snsearch",
            "stockOrder : list stockOrders resultList",
            "terminalBind terminalBind2 : bindterm",
            "terminalBind3 : bindsn",
            "merTerminalSwap : swap",
            "merRegister income : merchant",
            "updateBusMercIncome : merchant need=merCode",
            "companyAccess perMercIncome : merchant self",
            "onlineTradeDetail onlineTradeDetail2 : trade",
            "onlineTradeList : list trades resultList",
            "scanCodePay scanCodePay2 : scanpay",
            "onlineFastPay onlinePay onLinePos : add trades"
                    + " id=tradeNum,orderCode need=amount +tranStatus=1 +status=1 +payTime=@now +txnTime=@now +url={host}/files/pay.html",
            "receivePayment : collect",
            "paySignUp : chanstat",
            "resultPay : find trades orderCode",
            "scanCodePayResultQuery scanCodePayResultQuery2 : find trades tradeNum",
            "queryUnionPay : union",
            "mobilePosPay : add posPays id=orderCode need=tranAmount +status=0 +txnDate=@today",
            "mobilePosPayList : list posPays resultList",
            "payInfo : list payChannels onlineOfficeBusFeeInfos",
            "merchantChannelList : chanlist channels channelList",
            "merchantChannelInfo : list channelInfos merchantChannelInfoVoList",
            "countAmount channelExplain merchantStatus oemBank homeEarn queryCrmOemRgtCfg memberRights memberInfo : obj @",
            "allStatistics earnStatistics officeStatistics : obj @",
            "dealStatistics productStatistics merStatistics busOrderStatisticsList statisticsForServiceOffice : stats",
            "queryWechatMerchantRealAuth aliPaySignJoin : obj @",
            "checkNeedUpdateRealAuthStat : obj realAuth",
            "updateRealAuth updateFaceAuth : set realAuth +status=1",
            "companyAccountRealName companyAccountRealName2 : set realName",
            "verifyCertificate : idverify",
            "realNameAuth realNameAuth2 sprataModifyOfficeBindCard4 updateSprataAccount : bindcard",
            "sprataModifyOfficeBindCard sprataModifyOfficeBindCard2 sprataModifyOfficeBindCard3 : bindcard card=electronicCard",
            "updateSprataAccount2 : page sprata-account",
            "updateSprataPhone : page sprata-phone",
            "officeSprataBindCardDetail : carddetail settleCard",
            "officeAccountInfo : obj settleCard self=accountlList",
            "setOfficeBindCard officeDrawTypeList : drawaccts",
            "bindAliPay : bindali",
            "addOnlineOfficeBankcard addOnlineOfficeBankcard2 addOnlineOfficeBankcard3 addOnlineOfficeBankcard4 onlineBindCard : card",
            "delOnlineOfficeBankcard : del cards cardNumber",
            "queryOnlineOfficeBankcard onlinebindCardList onlinebindCardList2 : list cards resultList",
            "officeAccount accountIsHave : obj wallet",
            "officeDraw : draw",
            "reOfficeDraw : redraw",
            "officeDrawDetail officeAccDetail : list withdrawals resultList",
            "expenditureRecord : list expenses revenueList",
            "officeEarnDetail : list incomes resultList sum=totalAmt:amount",
            "revenueRecord : list incomes revenueList sum=accumulatedRevenue:revenue period=payDate",
            "officeInfo : obj - open",
            "developCodeUrl : obj -",
            "homePayPasswdQuery : obj payPasswd",
            "payPasswordState payPasswordState2 payPasswordState3 payPasswordState4 payPasswordState5 : paypwd",
            "homePageInfo : multi classroomInfoRes=classrooms questionTypeRes=questionTypes getSchoolVideoRes=videos",
            "classRoomInfo : list classrooms resultList",
            "questionInfo : list questions resultList",
            "questionTypeInfo : list questionTypes resultList",
            "schoolVideoInfo : list videos resultList",
            "redEnvelopes : list redEnvelopes resultList",
            "redEnvelopesDetail : list redEnvelopeDetails resultList",
            "scorePayCashierDesk : list scorePayTypes resultList",
            "scoreAccount : obj scoreAccount",
            "scoreAccountDetail : list scoreRecords scoreAccountDetails",
            "availableScoreProduct : list scoreProducts scoreProducts",
            "scoActiveOemInfoList : list scoreActives scoActiveOemInfoRes",
            "entry : add entries");

    /** The earlier version's names of a settlement account, of an order and its goods, of a cart line. */
    private static final String SETTLEMENT = "setlAccountNo:accountNo,recvBankNo:bankCode,recvBankName:bankName,"
            + "recvSubBankName:openBankName,accMobileNo:reservedMobile";
    private static final String ORDER = "orderNo:orderCode,orderPayAmt:totalAmt@fen,orderDet:detailList,goodsName:productName,"
            + "devGoodsKind:productType,devGoodsPrice:unitAmt@fen,devGoodsCount:buyCnt,devGoodsImgUrl:productListURL";
    private static final String CART = "goodsId:productCode,goodsName:productName,goodsPrice:unitAmt@fen,goodsBadgePrice:unitAmt@fen,"
            + "goodsDesc:productDesc,imgUrl:productImgURL,goodsKind:productType,goodsTotal:buyCnt";

    /*
     * The earlier version's paths (data/network/PartApiService): same kinds; rename=out:in,... maps its field
     * names to the store's, both ways (request fields out → in, answer fields in → out, also in the records of
     * lists; "a.b" reads a nested value, "a.0" a list's first; "a|b|c" is the value's comma-separated parts, "a-b" its
     * dash-separated ones;
     * in@fen is in yuan where out is in fen, in@area a region code answered as "name:code", in@stamp a date
     * answered as yyyyMMddHHmmss, in@month a requested yyyyMMdd kept as yyyy-MM, in@not a flag 0/1 read the other way
     * round, in@mcc an MCC code answered as its name). Its common fields (ifver,
     * transId, transTime, meta) describe the request only: dropped.
     */
    private static final String LEGACY_TABLE = String.join("\n",
            "u/UserLogin : login rename=regMobileNo:mobile,loginPwd:password,partnerId:officeCode",
            "u/UserSignup : register rename=regMobileNo:mobile,loginPwd:password,smsVfyCode:verifyCode,spreadCode:inviteCode",
            "u/MobVfyCode u/MobVfyCodeChk u/UpdatePwd : verify rename=regMobileNo:mobile,smsVfyCode:verifyCode,loginPwd:password",
            "u/UserChgpwd : chgpwd",
            "u/PartnerInfo : partner",
            "u/PartnerSetlAccount : obj settleCard rename=idNbr:certNo,setlAccountName:realName,setlAccountNo:accountNo,"
                    + "recvBankNo:bankCode,recvBankName:bankName,accMobileNo:reservedMobile",
            "u/PartnerSetlAccountUpd : bindcard rename=setlAccountNo:accountNo,setlAccountName:realName,"
                    + "recvBankNo:bankCode,recvBankName:bankName,accMobileNo:reservedMobile,smsVfyCode:verifyCode",
            "mt/SetlAccount : bindcard rename=" + SETTLEMENT,
            "u/RealName : idverify rename=realName:name,idNbr:certNbr",
            "u/SetupTxPwd : paypwd rename=payPwd:payPasswd,smsVfyCode:verifyCode",
            "u/CheckPayPwd : paypwd rename=password:payPasswd",
            "u/Headlines : list news headlineInfo must=applyType",
            "u/NoticeList : list messages noticeInfo rename=title:msgTitle,content:msgText,msgDate:createDate",
            "u/StartGuidePage : list welcomes pageInfo open rename=idx:type,linkUrl:imgUrl",
            "u/ExpressInfo : list addresses recvAddrInfo rename=recvAddrId:addrID,recvName:linkName,recvMobileNo:linkPhone,"
                    + "recvAddr:province|city|country|addr,"
                    + "isDefaultFlag:status@not,provinceName:province,cityName:city,districtName:country,districtCode:countryCode",
            "u/ExpressInfoSet : list addresses recvAddrInfo upsert=addrID:linkName rename=recvAddrId:addrID,recvName:linkName,"
                    + "recvMobileNo:linkPhone,recvAddr:province|city|country|addr,isDefaultFlag:status@not,districtCode:countryCode",
            "u/ExpressInfoRemove : del addresses addrID rename=recvAddrId:addrID",
            "u/TeamMember : team",
            "u/ClientUpdate version : version",
            "mt/RegionCode : regions",
            "mt/HeadBank : list banks bankInfo rename=bankId:bankCode,bankAbbr:bankCode",
            "mt/SubBranch : list branches branchBanks rename=bankId:subCode,bankName:subName,bankAbbr:bankCode,cityId:cityCode",
            "mt/MchtCtgyCode : mcc",
            "mt/MchtInfo mt/MchtInfo4Join : list merchants mchtInfo search=keyword:mbrName|mobile rename=mchtId:merCode,mchtName:mbrName,"
                    + "legalerName:realName,legalerMob:mobile,linkerMob:mobile,mchtAddr:addrDetail,legalerIdcard:certNo,productScope:products,mccName:mcc@mcc,"
                    + "regTime:developDate@stamp,provinceCode:province@area,cityCode:city@area,districtCode:area@area,"
                    + "provinceCodeBk:province@area,cityCodeBk:city@area,districtCodeBk:area@area," + SETTLEMENT,
            "mt/MchtJoin : merchant rename=mchtId:merCode,mchtName:merName,legalerName:realName,legalerMob:merMobile,legalerIdcard:certNo,"
                    + "mchtAddr:addrDetail,provinceCode:province,cityCode:city,districtCode:area",
            "mt/MchtArchUpd : upd merchants merCode rename=mchtId:merCode,mchtName:mbrName,mchtAddr:addrDetail,linkerMob:mobile",
            "mt/MchtSetlAccountUpd : upd merchants merCode rename=mchtId:merCode,provinceCode:province,cityCode:city,districtCode:area,"
                    + SETTLEMENT,
            "mt/MchtPicUpload mt/IndivPicUpload u/RealNamePicUpload : upload rename=imgArch:file,imgArchType:imgName",
            "tm/TermInfo tm/TermOneInfo : list terminals devInfo rename=devSn:productSN,devStatus:merOpenStatus,bindTime:merOpenDate,"
                    + "product:productName,mchtId:merCode,productDes:productNO,mchtName:merName,pageNum:pageIndex,"
                    + "stDate:merOpenDateBeg@month,edDate:merOpenDateEnd@month",
            "tm/TermBind : bindterm rename=devSn:productSN,mchtId:merCode",
            "tm/TermUnbind : bindterm rename=devSn:productSN",
            "tm/DevGoodsPkg2 : list goods goodsPkgInfo rename=goodsSsn:productCode,goodsName:productName,goodsDesc:productDesc,"
                    + "goodsKind:productType,devGoodsKind:productType,goodsBadgePrice:unitAmt@fen,imgUrl:productImgURL",
            "tm/TermPurch : order rename=goodsPurchInfo:productList,goodsId:productCode,devGoodsCount:actualCnt,orderNo:orderCode,"
                    + "orderAmt:resultList.0.totalAmt@fen",
            "tm/TermExpressAddrModify : upd orders orderCode rename=orderNo:orderCode,expressName:linkName,expressMobile:linkPhone,"
                    + "expressAddr:province|city|country|addr",
            "tm/TermOrderPay : pay rename=orderNo:orderCode",
            "tm/TermOrderPayChk : payq rename=orderNo:orderCode,orderStatus:payResult",
            "tm/TermPurchCancel : verify rename=orderNo:orderCode",
            "tm/TermOrder : list orders orderInfo rename=pageNum:pageIndex," + ORDER,
            "tm/TermOrderExpand : find orders orderCode rename=recvName:linkName,recvMobileNo:linkPhone,recvAddr:province|city|country|addr,"
                    + ORDER,
            "tm/TermOrderTrk : list tracks trackInfo rename=orderNo:orderCode",
            "sale/CouponCodeVldList : list redEnvelopes couponInfo +cpnStatus=0 rename=couponCode:uid,discAmt:leftAmt@fen,expDate:endDate",
            "sale/CouponCodeFreeze : upd redEnvelopes uid +cpnStatus=1 rename=couponCode:uid",
            "sale/CouponCodeUnfreeze : upd redEnvelopes uid +cpnStatus=0 rename=couponCode:uid",
            "spm/ShopCarQuery : list cart goodsInfo rename=" + CART,
            "spm/JoinShopCar : cart goodsInfo +operType=2 rename=" + CART,
            "spm/RemoveShopCar : cart goodsInfo +operType=1 rename=" + CART,
            "u/TeamOverview u/TotalIncome u/TotalIncomeDet : income",
            "u/CurrDayIncome : income smyDate",
            "u/CurrMonthIncome : income yyyyMM",
            "u/YstdIncome u/YstdIncomeDet : income ystd",
            "u/SevenIncome u/PrevMonthProfitGrade : obj @",
            "u/ProfitGrade u/CodeBoardGrade u/ChannelTwo : obj @",
            "u/IncomeGradeStruct : list profitGrades gradeStructInfo",
            "u/PartnerLevelDet : level",
            "u/MchtCntMMSubTot u/SpreadCntMMSubTot : monthcount",
            "u/Feedback : add feedbacks",
            "u/Ency : list paymentLics paymentLicInfo",
            "tsk/HotspotSharing : add shares",
            "tsk/TakenTaskList : list tasks takenTaskInfo",
            "tsk/TaskRewardClaim : reward",
            "tsk/Checkin : checkin",
            "u/ContactList : contacts",
            "u/MergeAccountDet u/VasAccountDet : accountdet",
            "qry/OwnMchtTxnDDSubTot qry/UndMchtTxnDDSubTot qry/OwnMchtPrftDDSubTot qry/UndMchtPrftDDSubTot : daytotals",
            "salecr/DistSaleScore salecr/CurrMonthDistSaleScore : salescore",
            "salecr/Applicant : list applicants applicantInfo rename=stDate:applyTimeBeg,edDate:applyTimeEnd",
            "u/AccountOutpour : outpour",
            "u/CheckHhrIdCard : idcheck",
            "u/Avatar : set avatar");

    /** Request fields that describe the caller or the paging, never a record: not filters, not stored. */
    private static final Set<String> SYSTEM = new HashSet<>(Arrays.asList("imei", "version", "sourceType", "appTag",
            "token", "officeCode", "oemUid", "pageIndex", "pageSize", "timeType", "isService", "deviceSN", "deviceType",
            "deviceOSVer", "deviceLocation", "loginType", "verifyCode", "password", "phoneCode", "payPassword",
            "partnerId", "regMobileNo", "loginPwd", "smsVfyCode", "clt", "os", "ver", "branchCode"));

    /** What the earlier version's daily sign-in (tsk/Checkin) earns. */
    private static final String CHECKIN_POINTS = "5";

    /** The earlier version's common fields: they describe the request (Preferences.getCommonParamMap), never a record. */
    private static final Set<String> LEGACY_COMMON = new HashSet<>(Arrays.asList("ifver", "transId", "transTime", "meta"));

    /** Kinds that decide themselves whether they need a login. */
    private static final Set<String> OPEN_KINDS = new HashSet<>(Arrays.asList("login", "oems", "register", "verify", "version"));

    private static final String[] USER_FIELDS = {"officeCode", "developCode", "officeName", "masterName", "status",
            "mobile", "isService", "userId", "appTag", "oemUid", "vfyIdcardFlag", "vfySetlCardFlag"};

    private static final Map<String, Entry> ROUTES = read(TABLE);

    private static final Map<String, Entry> LEGACY = read(LEGACY_TABLE);

    private static Map<String, Entry> read(String table) {
        Map<String, Entry> routes = new HashMap<>();
        for (String line : table.split("\n")) {
            String[] halves = line.split(" : ");
            Entry e = new Entry(halves[1].trim().split("\\s+"));
            for (String path : halves[0].trim().split("\\s+")) {
                routes.put(path, e);
            }
        }
        return routes;
    }

    private static final class Entry {
        final String kind;
        final List<String> args = new ArrayList<>();
        final Map<String, String> opts = new LinkedHashMap<>();
        final Map<String, String> fixed = new LinkedHashMap<>();
        final Map<String, String> rename = new LinkedHashMap<>();

        Entry(String[] words) {
            kind = words[0];
            for (int i = 1; i < words.length; i++) {
                String w = words[i];
                int eq = w.indexOf('=');
                if (w.startsWith("+")) {
                    fixed.put(w.substring(1, eq), w.substring(eq + 1));
                } else if (w.startsWith("rename=")) {
                    for (String pair : w.substring(7).split(",")) {
                        rename.put(pair.split(":")[0], pair.split(":")[1]);
                    }
                } else if (eq > 0) {
                    opts.put(w.substring(0, eq), w.substring(eq + 1));
                } else if (w.equals("open") || w.equals("self")) {
                    opts.put(w, "");
                } else {
                    args.add(w);
                }
            }
        }

        String arg(int i) {
            return args.get(i);
        }

        List<String> list(String opt) {
            String v = opts.get(opt);
            return v == null ? new ArrayList<>() : Arrays.asList(v.split(","));
        }
    }

    /** One request in progress. */
    private static final class Ctx {
        final Store s;
        final String path;
        final Map<String, Object> params;
        final Map<String, Object> acct;
        final Entry e;
        final String base;

        Ctx(Store s, String path, Map<String, Object> params, Map<String, Object> acct, Entry e, String base) {
            this.s = s;
            this.path = path;
            this.params = params;
            this.acct = acct;
            this.e = e;
            this.base = base;
        }

        /** First non-empty text among the request's fields of these names, else "". */
        String p(String... names) {
            for (String n : names) {
                Object v = params.get(n);
                if (v instanceof String && !((String) v).isEmpty()) {
                    return (String) v;
                }
            }
            return "";
        }

        /** The account's object of this key, created empty if the account has none. */
        @SuppressWarnings("unchecked")
        Map<String, Object> obj(String key) {
            return (Map<String, Object>) acct.computeIfAbsent(key, k -> new LinkedHashMap<>());
        }

        /** The request's fields that describe a record (no system fields, no empty ones). */
        Map<String, Object> writable() {
            Map<String, Object> m = new LinkedHashMap<>();
            params.forEach((k, v) -> {
                if (!SYSTEM.contains(k) && v != null && !"".equals(v)) {
                    m.put(k, v);
                }
            });
            return m;
        }

        /** This account's records of a collection (records without officeCode belong to everyone). */
        List<Map<String, Object>> mine(String coll) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : s.coll(coll)) {
                if (acct == null || !r.containsKey("officeCode") || str(r.get("officeCode")).equals(str(acct.get("officeCode")))) {
                    out.add(r);
                }
            }
            return out;
        }

        Map<String, Object> findMine(String coll, String field, String value) {
            for (Map<String, Object> r : mine(coll)) {
                if (!value.isEmpty() && value.equals(str(r.get(field)))) {
                    return r;
                }
            }
            return null;
        }

        /** A new record of this account: the given fields, officeCode and creation time. */
        Map<String, Object> insert(String coll, Map<String, Object> fields) {
            Map<String, Object> r = new LinkedHashMap<>(fields);
            if (acct != null) {
                r.put("officeCode", acct.get("officeCode"));
            }
            r.putIfAbsent("createDate", now());
            s.coll(coll).add(0, r);
            return r;
        }

        /** Checks a code sent by SMS to this mobile (the account's when empty); null when right, else the failure. */
        Map<String, Object> badCode(String mobile) {
            String m = mobile.isEmpty() && acct != null ? str(acct.get("mobile")) : mobile;
            String code = p("verifyCode", "phoneCode", "smsCode");
            return !code.isEmpty() && code.equals(s.smsCodes.get(m)) ? null : fail("1002", "验证码错误");
        }
    }

    private Routes() {
    }

    /** Answers one request; legacy: a path of the earlier version (PartApiService). */
    static Map<String, Object> handle(Store s, String path, Map<String, Object> params, String base, boolean legacy) {
        Entry e = (legacy ? LEGACY : ROUTES).get(path);
        if (e == null) {
            return fail("0404", "接口不存在：" + path);
        }
        if (legacy) {
            params.keySet().removeAll(LEGACY_COMMON);
        }
        requested(s, params, e.rename);
        e.fixed.forEach((k, v) -> params.putIfAbsent(k, v));
        Map<String, Object> answer = dispatch(s, path, params, base, e);
        return e.rename.isEmpty() ? answer : renamed(s, answer, e.rename);
    }

    /** The request with the store's field names added, on it and on the records of its lists. */
    @SuppressWarnings("unchecked")
    private static void requested(Store s, Map<String, Object> params, Map<String, String> rename) {
        rename.forEach((out, in) -> {
            Object v = params.get(out);
            if (v == null || in.contains(".")) {
                return;
            }
            String[] fields = in.split("[|-]");
            if (fields.length > 1) {
                String[] parts = str(v).split(in.contains("-") ? "-" : ",", fields.length);
                for (int i = 0; i < parts.length; i++) {
                    params.putIfAbsent(fields[i], parts[i]);
                }
            } else {
                String[] conv = in.split("@");
                params.putIfAbsent(conv[0], conv.length > 1 ? convert(s, conv[1], v, true) : v);
            }
        });
        for (Object v : params.values()) {
            if (v instanceof List) {
                for (Object item : (List<Object>) v) {
                    if (item instanceof Map) {
                        requested(s, (Map<String, Object>) item, rename);
                    }
                }
            }
        }
    }

    /** The answer with the earlier version's field names added, on it and on the records of its lists. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> renamed(Store s, Map<String, Object> m, Map<String, String> rename) {
        rename.forEach((out, in) -> {
            String[] conv = in.split("@");
            String[] fields = conv[0].split("\\|");
            List<String> parts = new ArrayList<>();
            Object v = null;
            for (String field : fields) {
                Object part = m;
                for (String key : field.split("\\.")) {
                    part = part instanceof Map ? ((Map<String, Object>) part).get(key)
                            : part instanceof List && ((List<Object>) part).size() > toInt(key, Integer.MAX_VALUE) ? ((List<Object>) part).get(toInt(key, 0)) : null;
                }
                v = v != null ? v : part;
                parts.add(str(part));
            }
            if (v != null) {
                m.put(out, fields.length > 1 ? String.join(",", parts) : conv.length > 1 ? convert(s, conv[1], v, false) : v);
            }
        });
        for (Object v : new ArrayList<>(m.values())) {
            if (v instanceof List) {
                for (Object item : (List<Object>) v) {
                    if (item instanceof Map) {
                        renamed(s, (Map<String, Object>) item, rename);
                    }
                }
            }
        }
        return m;
    }

    /** A value as the earlier version has it (answers), or as the store keeps it (requests), by a rename's @converter. */
    private static Object convert(Store s, String converter, Object v, boolean request) {
        String text = str(v);
        switch (converter) {
            case "fen":
                return request ? dec(text).movePointLeft(2).toPlainString() : fen(text);
            case "area":
                Object area = request ? null : nameOf(s, "areas", text);
                return area == null ? text : area + ":" + text;
            case "stamp":
                String digits = text.replaceAll("\\D", "");
                return request ? text : (digits + "000000").substring(0, Math.min(14, digits.length() + 6));
            case "month":
                return request && text.length() >= 6 ? text.substring(0, 4) + "-" + text.substring(4, 6) : text;
            case "not":
                return "0".equals(text) ? "1" : "0";
            case "mcc":
                Object mcc = request ? null : nameOf(s, "mccTypes", text);
                return mcc == null ? text : mcc;
            default:
                throw new IllegalStateException("unknown converter " + converter);
        }
    }

    /** The name of the record of coll (areas, mccTypes) that has this code, or null. */
    private static Object nameOf(Store s, String coll, String code) {
        for (Map<String, Object> m : s.coll(coll)) {
            if (code.equals(m.get("code"))) {
                return m.get("name");
            }
        }
        return null;
    }

    private static Map<String, Object> dispatch(Store s, String path, Map<String, Object> params, String base, Entry e) {
        Map<String, Object> acct = s.sessions.get(str(params.get("token")));
        if (acct == null && !e.opts.containsKey("open") && !OPEN_KINDS.contains(e.kind)) {
            return fail("9001", "登录已失效，请重新登录");
        }
        Ctx c = new Ctx(s, path, params, acct, e, base);
        if ("POS_MERCHANT_STATUS".equals(c.p("tradeType"))) {
            return channelStatus(c);
        }
        for (String need : e.list("need")) {
            if (c.p(need).isEmpty()) {
                return fail("0001", need + "不能为空");
            }
        }
        switch (e.kind) {
            case "list": return list(c);
            case "shops": return shops(c);
            case "find": return find(c);
            case "obj": return obj(c);
            case "set": return set(c);
            case "add": return add(c);
            case "del": return del(c);
            case "upd": return upd(c);
            case "login": return login(c);
            case "oems": return oems(c);
            case "register": return register(c);
            case "verify": return verify(c);
            case "upload": return upload(c);
            case "version": return version(c);
            case "msgread": return msgRead(c);
            case "cart": return cart(c);
            case "order": return order(c);
            case "pay": return pay(c);
            case "payq": return payQuery(c);
            case "payconfirm": return payConfirm(c);
            case "memorder": return memberOrder(c);
            case "draw": return draw(c);
            case "outpour": return outpour(c);
            case "idcheck": return str(c.obj("realName").get("certNo")).equals(c.p("idNbr")) ? ok() : fail("1006", "身份证号与实名信息不符");
            case "redraw": return redraw(c);
            case "bindcard": return bindCard(c);
            case "page": return page(c);
            case "carddetail": return cardDetail(c);
            case "bindali": return bindAli(c);
            case "drawaccts": return drawAccounts(c);
            case "chanlist": return channelList(c);
            case "card": return card(c);
            case "bank": return bank(c);
            case "union": return union(c);
            case "scanpay": return scanPay(c);
            case "collect": return collect(c);
            case "chanstat": return channelStatus(c);
            case "trade": return trade(c);
            case "merchant": return merchant(c);
            case "bindterm": return bindTerminal(c);
            case "bindsn": return bindToAccount(c);
            case "swap": return swap(c);
            case "snsearch": return snSearch(c);
            case "stock": return stock(c);
            case "batch": return batch(c);
            case "stats": return statistics(c);
            case "idverify": return idVerify(c);
            case "paypwd": return payPassword(c);
            case "chgpwd": return changePassword(c);
            case "partner": return partnerInfo(c);
            case "team": return team(c);
            case "contacts": return contacts(c);
            case "income": return income(c);
            case "level": return partnerLevel(c);
            case "monthcount": return monthCounts(c);
            case "daytotals": return dayTotals(c);
            case "accountdet": return accountDetails(c);
            case "salescore": return saleScore(c);
            case "reward": return taskReward(c);
            case "checkin": return checkin(c);
            case "multi": return multi(c);
            case "regions": return regions(c);
            case "mcc": return mcc(c);
            default: throw new IllegalStateException("unknown kind " + e.kind);
        }
    }

    // ---- generic kinds ----

    private static Map<String, Object> list(Ctx c) {
        String upsert = c.e.opts.get("upsert");
        if (upsert != null) {
            String[] idAndNeeded = upsert.split(":");
            if (!c.p(idAndNeeded[1]).isEmpty()) {
                Map<String, Object> r = c.findMine(c.e.arg(0), idAndNeeded[0], c.p(idAndNeeded[0]));
                if (r == null) {
                    Map<String, Object> fields = address(c);
                    fields.put(idAndNeeded[0], c.s.nextCode("AD"));
                    c.insert(c.e.arg(0), fields);
                } else {
                    r.putAll(address(c));
                }
            }
        }
        List<Map<String, Object>> scope = c.mine(c.e.arg(0));
        String partner = c.p("officeCode");
        if (c.acct != null && !partner.equals(str(c.acct.get("officeCode"))) && c.findMine("partners", "sonOfficeCode", partner) != null) {
            // a partner of this account named by officeCode (its detail): the records it developed here
            // (sunOfficeCode; to that partner they are direct, developType 1) and those of its own account
            List<Map<String, Object>> its = new ArrayList<>();
            for (Map<String, Object> r : scope) {
                if (partner.equals(r.get("sunOfficeCode"))) {
                    Map<String, Object> direct = new LinkedHashMap<>(r);
                    direct.replace("developType", "1");
                    its.add(direct);
                }
            }
            for (Map<String, Object> r : c.s.coll(c.e.arg(0))) {
                if (partner.equals(r.get("officeCode"))) {
                    its.add(r);
                }
            }
            scope = its;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : scope) {
            if (matches(c, r)) {
                rows.add(r);
            }
        }
        Map<String, Object> out = page(c, rows, c.e.arg(1));
        String sum = c.e.opts.get("sum");
        if (sum != null) {
            String[] headerAndField = sum.split(":");
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> r : rows) {
                total = total.add(dec(r.get(headerAndField[1])));
            }
            out.put(headerAndField[0], money(total));
        }
        return out;
    }

    /**
     * A record matches when every request field that the record also has equals it (names: contains it;
     * xxxBeg / xxxEnd: a range on xxx, dates compared by their digits), skipping system and empty fields, ignore= fields
     * and all= values; with period=, its field in the request's period.
     */
    private static boolean matches(Ctx c, Map<String, Object> r) {
        if (c.e.opts.containsKey("period") && !inPeriod(c, r.get(c.e.opts.get("period")))) {
            return false;
        }
        for (String k : c.e.list("must")) {
            // "-1" asks for the top level (AddrArea's provinces), stored with an empty parent
            if (!("-1".equals(c.p(k)) ? "" : c.p(k)).equals(str(r.get(k)))) {
                return false;
            }
        }
        for (String search : c.e.list("search")) {
            String[] keyAndFields = search.split(":");
            String v = c.p(keyAndFields[0]);
            if (!v.isEmpty() && Arrays.stream(keyAndFields[1].split("\\|")).noneMatch(f -> str(r.get(f)).contains(v))) {
                return false;
            }
        }
        List<String> all = c.e.list("all");
        for (Map.Entry<String, Object> pe : c.params.entrySet()) {
            String k = pe.getKey();
            if (SYSTEM.contains(k) || c.e.list("ignore").contains(k) || c.e.list("must").contains(k)
                    || !(pe.getValue() instanceof String) || ((String) pe.getValue()).isEmpty() || all.contains(k + ":" + pe.getValue())) {
                continue;
            }
            String v = (String) pe.getValue();
            if (k.endsWith("Beg") || k.endsWith("End")) {
                String f = k.substring(0, k.length() - 3);
                String rv = str(r.get(f)).replaceAll("\\D", "");
                String d = v.replaceAll("\\D", "");
                if (r.containsKey(f) && (k.endsWith("Beg") ? rv.compareTo(d) < 0 : rv.compareTo(d) > 0 && !rv.startsWith(d))) {
                    return false;
                }
            } else if (r.containsKey(k)) {
                String rv = str(r.get(k));
                if (k.toLowerCase().contains("name") ? !rv.contains(v) : !rv.equals(v)) {
                    return false;
                }
            } else if ("productSN".equals(k) && r.get("deviceList") instanceof List) {
                // a merchant: one of its terminals
                boolean bound = false;
                for (Object d : (List<?>) r.get("deviceList")) {
                    bound |= d instanceof Map && v.equals(((Map<?, ?>) d).get("productSN"));
                }
                if (!bound) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A business's products or sub-menus (parentUid), with its menu's name, uid and share link. */
    private static Map<String, Object> shops(Ctx c) {
        Map<String, Object> out = list(c);
        Map<String, Object> menu = c.findMine("menus", "uid", c.p("parentUid"));
        if (menu != null) {
            out.put("parentMenuName", menu.get("menuName"));
            out.put("busUid", menu.get("uid"));
            out.put("busShareUrl", menu.get("busShareUrl"));
        }
        return out;
    }

    private static Map<String, Object> page(Ctx c, List<Map<String, Object>> rows, String listField) {
        int total = rows.size();
        int size = toInt(c.p("pageSize"), total);
        int index = Math.max(1, toInt(c.p("pageIndex"), 1));
        if (size <= 0) {
            size = Math.max(total, 1);
        }
        Map<String, Object> out = ok();
        if (c.acct != null) {
            out.put("officeCode", c.acct.get("officeCode"));
            out.put("officeName", c.acct.get("officeName"));
        }
        out.put(listField, Store.copy(rows.subList(Math.min((index - 1) * size, total), Math.min(index * size, total))));
        out.put("totalCount", String.valueOf(total));
        out.put("totalPage", String.valueOf((total + size - 1) / size));
        return out;
    }

    private static Map<String, Object> find(Ctx c) {
        String param = c.e.arg(1);
        if (c.p(param).isEmpty()) {
            return fail("0001", param + "不能为空");
        }
        Map<String, Object> r = c.findMine(c.e.arg(0), param, c.p(param));
        return r == null ? fail("0004", "记录不存在") : answer(c, Store.copy(r));
    }

    private static Map<String, Object> obj(Ctx c) {
        if (c.acct == null) {
            // an open entry asked before login: the account named by officeCode / mobile
            Map<String, Object> a = c.findMine("accounts", "officeCode", c.p("officeCode"));
            a = a != null ? a : findAccount(c, c.p("mobile"), c.p("oemUid"));
            return a == null || c.p("officeCode", "mobile").isEmpty() ? fail("0004", "账户不存在")
                    : obj(new Ctx(c.s, c.path, c.params, a, c.e, c.base));
        }
        String key = c.e.arg(0);
        Map<String, Object> m = Store.copy("-".equals(key) ? c.acct : c.obj("@".equals(key) ? c.path : key));
        if (m.get("realName") instanceof Map) {
            // the account's real-name record: its answers (officeInfo) carry the name itself
            m.put("realName", ((Map<?, ?>) m.get("realName")).get("realName"));
        }
        m.remove("password");
        m.put("officeCode", c.acct.get("officeCode"));
        return answer(c, m);
    }

    private static Map<String, Object> set(Ctx c) {
        Map<String, Object> fields = c.writable();
        if (!fields.isEmpty()) {
            Map<String, Object> target = c.obj(c.e.arg(0));
            target.putAll(fields);
            target.putAll(fixed(c));
        }
        return obj(c);
    }

    /** ok + the record, nested under as= and/or also listed under self= when the entry says so. */
    private static Map<String, Object> answer(Ctx c, Map<String, Object> m) {
        String self = c.e.opts.get("self");
        if (self != null) {
            m.put(self, new ArrayList<>(List.of(Store.copy(m))));
        }
        String as = c.e.opts.get("as");
        if (as != null) {
            Map<String, Object> out = ok();
            out.put(as, m);
            return out;
        }
        m.putAll(ok());
        return m;
    }

    private static Map<String, Object> add(Ctx c) {
        Map<String, Object> fields = c.writable();
        String code = c.s.nextCode("T");
        for (String id : c.e.list("id")) {
            fields.putIfAbsent(id, code);
        }
        fields.putAll(fixed(c));
        return answer(c, Store.copy(c.insert(c.e.arg(0), fields)));
    }

    private static Map<String, Object> del(Ctx c) {
        Map<String, Object> r = c.findMine(c.e.arg(0), c.e.arg(1), c.p(c.e.arg(1)));
        if (r == null) {
            return fail("0004", "记录不存在");
        }
        c.s.coll(c.e.arg(0)).remove(r);
        return ok();
    }

    private static Map<String, Object> upd(Ctx c) {
        Map<String, Object> r = c.findMine(c.e.arg(0), c.e.arg(1), c.p(c.e.arg(1)));
        if (r == null) {
            return fail("0004", "记录不存在");
        }
        r.putAll(c.writable());
        if ("merchants".equals(c.e.arg(0))) {
            nameTerminals(c, r);
        }
        return answer(c, Store.copy(r));
    }

    private static Map<String, Object> fixed(Ctx c) {
        Map<String, Object> m = new LinkedHashMap<>();
        c.e.fixed.forEach((k, v) -> m.put(k, "@now".equals(v) ? now() : "@today".equals(v) ? today() : v.replace("{host}/", c.base)));
        return m;
    }

    // ---- accounts ----

    private static Map<String, Object> findAccount(Ctx c, String mobile, String oemUid) {
        for (Map<String, Object> a : c.s.coll("accounts")) {
            if (mobile.equals(a.get("mobile")) && (oemUid.isEmpty() || oemUid.equals(a.get("oemUid")))) {
                return a;
            }
        }
        return null;
    }

    /** The account whose invite code (developCode) this is; null for none or an empty code. */
    private static Map<String, Object> inviter(Ctx c, String developCode) {
        for (Map<String, Object> a : c.s.coll("accounts")) {
            if (!developCode.isEmpty() && developCode.equals(a.get("developCode"))) {
                return a;
            }
        }
        return null;
    }

    /** Logs in with mobile + password (or + SMS code when loginType is "1"); without either, the logged-in user. */
    private static Map<String, Object> login(Ctx c) {
        Map<String, Object> a = c.acct;
        String token = c.p("token");
        if (!c.p("password").isEmpty() || !c.p("verifyCode").isEmpty()) {
            a = findAccount(c, c.p("mobile"), c.p("oemUid"));
            if (a == null) {
                return fail("1001", "手机号或密码错误");
            }
            if ("1".equals(c.p("loginType")) ? c.badCode(c.p("mobile")) != null : !c.p("password").equals(a.get("password"))) {
                return fail("1001", "1".equals(c.p("loginType")) ? "验证码错误" : "手机号或密码错误");
            }
            // The session token is a random UUID with its dashes removed, made here and kept in
            // the store's sessions map with no expiry; among these handlers only verify's password
            // change removes it, so a second login leaves the first token working.
            token = UUID.randomUUID().toString().replace("-", "");
            c.s.sessions.put(token, a);
        } else if (a == null) {
            return fail("9001", "登录已失效，请重新登录");
        }
        Map<String, Object> out = ok();
        for (String f : USER_FIELDS) {
            out.put(f, a.get(f));
        }
        out.put("token", token);
        return out;
    }

    /**
     * The OEMs this mobile has an account in. A given password must match; without one (SMS-code login, or a
     * password reset, which sends verifyCode) the code is checked later, by login or verify.
     */
    private static Map<String, Object> oems(Ctx c) {
        boolean reset = c.params.containsKey("verifyCode") || c.p("password").isEmpty();
        List<Object> oems = new ArrayList<>();
        for (Map<String, Object> a : c.s.coll("accounts")) {
            if (c.p("mobile").equals(a.get("mobile")) && (reset || c.p("password").equals(a.get("password")))) {
                for (Map<String, Object> o : c.s.coll("oems")) {
                    if (o.get("oemUid").equals(a.get("oemUid"))) {
                        oems.add(Store.copy(o));
                    }
                }
            }
        }
        if (oems.isEmpty()) {
            return fail("1001", reset ? "该手机号未注册" : "手机号或密码错误");
        }
        Map<String, Object> out = ok();
        out.put("oems", oems);
        return out;
    }

    private static Map<String, Object> register(Ctx c) {
        String mobile = c.p("mobile");
        String oemUid = c.p("oemUid").isEmpty() ? str(c.s.coll("oems").get(0).get("oemUid")) : c.p("oemUid");
        if (mobile.isEmpty() || c.p("password").isEmpty()) {
            return fail("0001", "手机号和密码不能为空");
        }
        Map<String, Object> bad = c.badCode(mobile);
        if (bad != null) {
            return bad;
        }
        if (findAccount(c, mobile, oemUid) != null) {
            return fail("1003", "该手机号已注册");
        }
        Map<String, Object> parent = inviter(c, c.p("inviteCode", "developCode"));
        if (parent == null && !c.p("inviteCode", "developCode").isEmpty()) {
            return fail("1017", "邀请码不存在");
        }
        Map<String, Object> a = Store.copy(c.s.objects.get("accountTemplate"));
        String officeCode = c.s.nextCode("OF");
        String name = c.p("realName", "masterName", "name").isEmpty() ? mobile : c.p("realName", "masterName", "name");
        // invite codes have the 6 characters that the register screens take
        String developCode = "";
        // Invite codes are made here, counting up from 880000 plus the number of accounts until no
        // account holds the code: with 12 accounts the first try is 880012, and %06d keeps every
        // code at six digits.
        for (int n = c.s.coll("accounts").size(); developCode.isEmpty() || inviter(c, developCode) != null; n++) {
            developCode = String.format("%06d", 880000 + n);
        }
        a.put("mobile", mobile);
        a.put("password", c.p("password"));
        a.put("oemUid", oemUid);
        a.put("officeCode", officeCode);
        a.put("userId", c.s.nextCode("U"));
        a.put("developCode", developCode);
        a.put("developCodeUrl", "{host}/invite/" + developCode);
        a.put("regTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        a.put("masterName", name);
        a.put("officeName", name);
        @SuppressWarnings("unchecked")
        Map<String, Object> wallet = (Map<String, Object>) a.get("wallet");
        wallet.put("accountName", name);
        wallet.put("masterName", name);
        wallet.put("officeName", name);
        c.s.coll("accounts").add(a);
        if (parent != null) {
            a.put("fatherCode", parent.get("officeCode"));
            a.put("fatherName", parent.get("masterName"));
            a.put("fatherOfficeName", parent.get("officeName"));
            wallet.put("parentName", parent.get("masterName"));
            wallet.put("parentPhone", parent.get("mobile"));
            Map<String, Object> son = new LinkedHashMap<>();
            son.put("officeCode", parent.get("officeCode"));
            son.put("sonOfficeCode", officeCode);
            son.put("sonOfficeName", name);
            son.put("upOfficeCode", parent.get("officeCode"));
            son.put("upOfficeName", parent.get("officeName"));
            son.put("masterName", name);
            son.put("mobile", mobile);
            son.put("phone", mobile);
            son.put("developDate", today());
            son.put("developType", "1");
            son.put("officeBusStatus", "2");
            son.put("officeBusStatusValue", "未激活");
            Map<String, Object> lowest = c.s.coll("partnerLevels").get(0); // a new partner starts at the lowest partner level
            son.put("rgtLevel", lowest.get("pointLevel"));
            son.put("rgtName", lowest.get("levelLabel"));
            c.s.coll("partners").add(0, son);
        }
        Map<String, Object> out = ok();
        out.put("officeCode", officeCode);
        out.put("officeName", name);
        out.put("mobile", mobile);
        out.put("status", a.get("status"));
        return out;
    }

    /**
     * The VerifyCodeResponse family, told apart by the request: change the login password (newPassword),
     * reset it (password + verifyCode), delete a pending order (orderCode), edit or delete an address (addrID),
     * mark a message read (msgId), else send an SMS code to mobile / phone.
     */
    private static Map<String, Object> verify(Ctx c) {
        String mobile = c.p("mobile", "phone", "phoneNumber", "reservedMobile");
        boolean checked = "ok".equals(c.s.smsCodes.get(mobile + ":checked"));
        if (!c.p("newPassword").isEmpty() || (!c.p("password").isEmpty() && (c.params.containsKey("verifyCode") || checked))) {
            Map<String, Object> a = findAccount(c, mobile, c.p("oemUid"));
            if (a == null) {
                return fail("1001", "该手机号未注册");
            }
            if (!c.p("newPassword").isEmpty() && !c.p("oldPassword").equals(a.get("password"))) {
                return fail("1001", "原密码错误");
            }
            Map<String, Object> bad = c.badCode(mobile);
            if (bad != null && !checked) {
                return bad;
            }
            c.s.smsCodes.remove(mobile + ":checked");
            a.put("password", c.p("newPassword", "password"));
            c.s.sessions.values().removeIf(x -> x == a);
            return ok();
        }
        if (c.acct == null && !c.p("orderCode", "addrID", "msgId").isEmpty()) {
            return fail("9001", "登录已失效，请重新登录");
        }
        if (!c.p("orderCode").isEmpty()) {
            Map<String, Object> order = c.findMine("orders", "orderCode", c.p("orderCode"));
            if (order == null || !"0".equals(order.get("payStatus"))) {
                return fail("0004", "订单不存在或不可删除");
            }
            c.s.coll("orders").remove(order);
            return ok();
        }
        if (!c.p("addrID").isEmpty()) {
            Map<String, Object> addr = c.findMine("addresses", "addrID", c.p("addrID"));
            if (addr == null) {
                return fail("0004", "地址不存在");
            }
            if (c.p("linkName").isEmpty()) {
                c.s.coll("addresses").remove(addr);
            } else {
                addr.putAll(address(c));
            }
            return ok();
        }
        if (!c.p("msgId").isEmpty()) {
            Map<String, Object> m = c.findMine("messages", "id", c.p("msgId"));
            if (m == null) {
                return fail("0004", "消息不存在");
            }
            m.put("msgStatus", "0");
            return ok();
        }
        if (mobile.isEmpty()) {
            return fail("0001", "手机号不能为空");
        }
        if (!c.p("verifyCode").isEmpty()) {
            // a code checked on its own (the earlier version checks it before the new password is sent)
            Map<String, Object> bad = c.badCode(mobile);
            if (bad == null) {
                c.s.smsCodes.put(mobile + ":checked", "ok");
            }
            return bad == null ? ok() : bad;
        }
        // The code is six random digits, zero-padded by %06d, printed to standard output instead
        // of reaching the phone by SMS. badCode later compares the request's verifyCode, phoneCode
        // or smsCode with the value kept in smsCodes under the mobile.
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        c.s.smsCodes.put(mobile, code);
        System.out.println("stub server: SMS code for " + mobile + " is " + code);
        return ok();
    }

    /**
     * The request's fields of an address. The program sends area codes under province, city and country:
     * those go under provinceCode, cityCode and countryCode, the areas' names under the name fields.
     * A default one (status 0) is the account's only default: the others are no longer (status 1).
     */
    private static Map<String, Object> address(Ctx c) {
        Map<String, Object> fields = c.writable();
        if ("0".equals(fields.get("status"))) {
            c.mine("addresses").forEach(a -> a.put("status", "1"));
        }
        for (String f : new String[]{"province", "city", "country"}) {
            Map<String, Object> area = c.findMine("areas", "code", c.p(f));
            if (area != null) {
                fields.put(f + "Code", area.get("code"));
                fields.put(f, area.get("name"));
            }
        }
        return fields;
    }

    private static Map<String, Object> upload(Ctx c) {
        String fileName = c.p("filaname", "fileName");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(c.p("file").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return fail("0001", "图片数据无效");
        }
        if (bytes.length == 0) {
            return fail("0001", "file不能为空");
        }
        // The upload is kept in the store's files map under a new IMG code with the sent name's
        // extension (.jpg when the name has no dot), and the address handed back is this server's
        // base + files/ + that name.
        String name = c.s.nextCode("IMG") + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg");
        c.s.files.put(name, bytes);
        Map<String, Object> out = ok();
        out.put("filePath", c.base + "files/" + name);
        out.put("imgName", c.p("imgName"));
        return out;
    }

    /** The latest app version; needUpdate tells whether the caller's appCurrVer is older. */
    private static Map<String, Object> version(Ctx c) {
        Map<String, Object> v = Store.copy(c.s.objects.get("appVersion"));
        String[] latest = str(v.get("versionCode")).split("\\.");
        String[] mine = c.p("appCurrVer", "versionCode").split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(latest.length, mine.length) && cmp == 0; i++) {
            cmp = Integer.compare(i < latest.length ? toInt(latest[i], 0) : 0, i < mine.length ? toInt(mine[i], 0) : 0);
        }
        v.put("needUpdate", !c.p("appCurrVer", "versionCode").isEmpty() && cmp > 0 ? "1" : "0");
        v.put("url", v.get("download"));
        v.putAll(ok());
        return v;
    }

    private static Map<String, Object> msgRead(Ctx c) {
        Map<String, Object> m = c.findMine("messages", "id", c.p("msgId"));
        if (m != null) {
            m.put("msgStatus", "0");
        }
        return list(c);
    }

    // ---- mall: cart, orders, payment ----

    private static Map<String, Object> cart(Ctx c) {
        String op = c.p("operType");
        Map<String, Object> item = c.findMine("cart", "cartOrderCode", c.p("cartOrderCode"));
        if ("1".equals(op)) {
            item = item != null ? item : c.findMine("cart", "productCode", c.p("productCode"));
            if (item == null) {
                return fail("0004", "购物车中没有该商品");
            }
            c.s.coll("cart").remove(item);
            return c.e.args.isEmpty() ? ok() : page(c, c.mine("cart"), c.e.arg(0));
        }
        if (!"0".equals(op) && !"2".equals(op)) {
            return fail("0001", "operType不正确");
        }
        Map<String, Object> goods = c.findMine("goods", "productCode", item != null ? str(item.get("productCode")) : c.p("productCode"));
        if (goods == null) {
            return fail("0004", "商品不存在");
        }
        if (item == null) {
            item = c.findMine("cart", "productCode", str(goods.get("productCode")));
        }
        int cnt = toInt(c.p("actualCnt", "buyCnt"), 1) + ("0".equals(op) && item != null ? toInt(str(item.get("buyCnt")), 0) : 0);
        if (cnt > toInt(str(goods.get("productLeftCnt")), Integer.MAX_VALUE)) {
            return fail("1008", "库存不足");
        }
        if (cnt < toInt(str(goods.get("buyMinCnt")), 1) || cnt > toInt(str(goods.get("buyMaxCnt")), Integer.MAX_VALUE)) {
            return fail("1008", "购买数量应在" + goods.get("buyMinCnt") + "到" + goods.get("buyMaxCnt") + "之间");
        }
        if (item == null) {
            Map<String, Object> fields = Store.copy(goods);
            fields.put("cartOrderCode", c.s.nextCode("CT"));
            fields.put("cartDate", today());
            fields.put("cartTime", now().substring(11));
            fields.put("productListURL", goods.get("productImgURL"));
            item = c.insert("cart", fields);
        }
        item.put("buyCnt", String.valueOf(cnt));
        item.put("totalAmt", money(dec(goods.get("unitAmt")).multiply(BigDecimal.valueOf(cnt))));
        if (!c.e.args.isEmpty()) {
            // the earlier version's answer: the cart as it is now
            return page(c, c.mine("cart"), c.e.arg(0));
        }
        Map<String, Object> out = ok();
        out.put("officeCode", c.acct.get("officeCode"));
        return out;
    }

    /**
     * Places an order from productList (a list, its JSON text, or "cartOrderCode=X,productCode=Y,actualCnt=N;..."),
     * from cartOrderCode (comma separated) or from productCode + actualCnt. Points products make a points
     * order. operType 3 / toOfficeCode: a transfer of terminals instead.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(Ctx c) {
        if ("3".equals(c.p("operType")) || !c.p("toOfficeCode").isEmpty()) {
            return transfer(c);
        }
        List<Map<String, Object>> wanted = new ArrayList<>();
        Object list = c.params.get("productList");
        if (list instanceof String && ((String) list).startsWith("[")) {
            list = Store.plain(com.google.gson.JsonParser.parseString((String) list));
        } else if (list instanceof String) {
            List<Object> items = new ArrayList<>();
            for (String item : ((String) list).split(";")) {
                Map<String, Object> m = new HashMap<>();
                for (String kv : item.split(",")) {
                    String[] pair = kv.split("=", 2);
                    m.put(pair[0].trim(), pair.length > 1 ? pair[1].trim() : "");
                }
                items.add(m);
            }
            list = items;
        }
        if (list instanceof List) {
            wanted.addAll((List<Map<String, Object>>) list);
        } else if (!c.p("cartOrderCode").isEmpty()) {
            for (String code : c.p("cartOrderCode").split(",")) {
                wanted.add(new HashMap<>(Map.of("cartOrderCode", code)));
            }
        } else if (!c.p("productCode").isEmpty()) {
            wanted.add(new HashMap<>(Map.of("productCode", c.p("productCode"), "actualCnt", c.p("actualCnt"))));
        }
        List<Object> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        boolean points = false;
        for (Map<String, Object> w : wanted) {
            Map<String, Object> cartItem = c.findMine("cart", "cartOrderCode", str(w.get("cartOrderCode")));
            String code = cartItem != null ? str(cartItem.get("productCode")) : str(w.get("productCode"));
            int cnt = cartItem != null ? toInt(str(cartItem.get("buyCnt")), 1) : toInt(str(w.get("actualCnt")), 1);
            Map<String, Object> product = c.findMine("goods", "productCode", code);
            if (product == null) {
                product = c.findMine("scoreProducts", "productUid", code);
                points = product != null;
            }
            if (product == null) {
                return fail("0004", "商品不存在：" + code);
            }
            BigDecimal unit = dec(product.get(points ? "scoreCount" : "unitAmt"));
            Map<String, Object> line = new LinkedHashMap<>();
            for (String f : new String[]{"channelCode", "channelName", "productCode", "productName", "productType", "productNO", "unitAmt", "unitType"}) {
                line.put(f, product.get(f));
            }
            line.put("productCode", code);
            line.put("productListURL", product.getOrDefault("productImgURL", product.get("productUrl")));
            line.put("productImg", line.get("productListURL"));
            line.put("buyCnt", String.valueOf(cnt));
            line.put("buyNumber", String.valueOf(cnt));
            line.put("totalAmt", money(unit.multiply(BigDecimal.valueOf(cnt))));
            line.put("productAmount", line.get("totalAmt"));
            line.put("disAmt", "0.00");
            line.put("productDiscountAmount", "0.00");
            lines.add(line);
            total = total.add(unit.multiply(BigDecimal.valueOf(cnt)));
            count += cnt;
            if (cartItem != null) {
                c.s.coll("cart").remove(cartItem);
            }
        }
        if (lines.isEmpty()) {
            return fail("0001", "请选择商品");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderCode", c.s.nextCode("PO"));
        o.put("totalCnt", String.valueOf(count));
        o.put("totalAmt", money(total));
        o.put("amount", money(total));
        o.put("disAmt", "0.00");
        o.put("discountAmount", "0.00");
        o.put("points", points ? money(total) : "0");
        o.put("payBy", points ? "score" : "money");
        o.put("payType", c.p("payType"));
        o.put("shipType", c.p("shipType"));
        o.put("orderTime", now());
        o.put("sysTime", now());
        // The payment deadline is fixed at 24 hours after the order is placed, given both as
        // overdueDate and as countDowm in milliseconds (86400000).
        o.put("overdueDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L)));
        o.put("countDowm", "86400000");
        o.put("orderStatus", "0");
        o.put("payStatus", "0");
        o.put("shipStatus", "0");
        o.put("agreementCtl", "0");
        // The agreement page is an address on this server's base, tagged with the order code, not
        // one from another service.
        o.put("agreementUrl", c.base + "files/agreement.html?orderCode=" + o.get("orderCode"));
        o.put("detailList", lines);
        o.put("resultList", Store.copy(lines));
        o.put("shopOrderDetailList", Store.copy(lines));
        Map<String, Object> addr = c.findMine("addresses", "addrID", c.p("addrID"));
        if (addr == null && "tm/TermPurch".equals(c.path)) {
            // the earlier version's purchase names no address: the default one, changed later by tm/TermExpressAddrModify
            addr = c.findMine("addresses", "status", "0");
        }
        if (addr != null) {
            for (String f : new String[]{"linkName", "linkPhone", "province", "city", "country", "addr"}) {
                o.put(f, addr.get(f));
            }
            o.put("county", addr.get("country"));
            o.put("Addr", addr.get("addr"));
        }
        c.insert("orders", o);
        Map<String, Object> out = ok();
        out.put("orderCode", o.get("orderCode"));
        out.put("resultList", new ArrayList<>(List.of(Store.copy(o))));
        out.put("totalCount", "1");
        out.put("totalPage", "1");
        return out;
    }

    /**
     * Hands the free terminals (merOpenStatus 1) productSNList (of productCode) over to the sub-partner toOfficeCode:
     * a stock-out and a stock-in record of one new batch, which keeps the numbers it moved.
     */
    private static Map<String, Object> transfer(Ctx c) {
        String to = c.p("toOfficeCode");
        Map<String, Object> partner = c.findMine("partners", "sonOfficeCode", to);
        if (partner == null) {
            return fail("0004", "接收伙伴不存在");
        }
        List<Map<String, Object>> moving = new ArrayList<>();
        for (String sn : split(c.p("productSNList", "productSN"))) {
            Map<String, Object> t = c.findMine("terminals", "productSN", sn);
            if (t == null || !"1".equals(t.get("merOpenStatus")) || (!c.p("productCode").isEmpty() && !c.p("productCode").equals(t.get("productCode")))) {
                return fail("1014", "终端不可划拨：" + sn);
            }
            moving.add(t);
        }
        if (moving.isEmpty()) {
            return fail("0001", "请选择划拨的终端");
        }
        String orderCode = c.s.nextCode("SO");
        for (String[] side : new String[][]{{"1", str(c.acct.get("officeCode"))}, {"0", to}}) {
            Map<String, Object> rec = new LinkedHashMap<>();
            for (String f : new String[]{"channelCode", "channelName", "productCode", "productName", "productType", "productNO"}) {
                rec.put(f, moving.get(0).get(f));
            }
            rec.put("orderCode", orderCode);
            rec.put("batchNo", orderCode);
            rec.put("productSNList", c.p("productSNList", "productSN"));
            rec.put("actualType", side[0]);
            rec.put("operType", "3");
            rec.put("totalCnt", String.valueOf(moving.size()));
            rec.put("actualDate", today());
            rec.put("actualTime", now().substring(11));
            rec.put("fromOfficeCode", c.acct.get("officeCode"));
            rec.put("fromOfficeName", c.acct.get("officeName"));
            rec.put("toOfficeCode", to);
            rec.put("toOfficeName", partner.get("sonOfficeName"));
            c.insert("stockOrders", rec).put("officeCode", side[1]);
        }
        for (Map<String, Object> t : moving) {
            t.put("officeCode", to);
            t.put("fromOfficeCode", c.acct.get("officeCode"));
            t.put("fromOfficeName", c.acct.get("officeName"));
            t.put("stockInputDate", today());
        }
        Map<String, Object> out = ok();
        out.put("orderCode", orderCode);
        out.put("resultList", new ArrayList<>());
        return out;
    }

    private static Map<String, Object> anyOrder(Ctx c) {
        Map<String, Object> o = c.findMine("orders", "orderCode", c.p("orderCode"));
        return o != null ? o : c.findMine("memberOrders", "orderCode", c.p("orderCode"));
    }

    /**
     * Starts paying an order (or a membership mbrCode). Alipay (1) and WeChat (5) get what their SDKs need and
     * the order stays unpaid until the payment is confirmed (the SDK stand-ins answer cancelled); a transfer (4)
     * waits for review; balance and points are taken by payconfirm after an SMS code, which a points order
     * sends here to the account's mobile.
     */
    private static Map<String, Object> pay(Ctx c) {
        if (c.p("orderCode").isEmpty() && !c.p("mbrCode").isEmpty()) {
            return memberOrder(c);
        }
        Map<String, Object> o = anyOrder(c);
        if (o == null) {
            return fail("0004", "订单不存在");
        }
        if ("1".equals(o.get("payStatus"))) {
            return fail("1009", "订单已支付");
        }
        o.put("payType", c.p("payType"));
        if ("4".equals(c.p("payType"))) {
            if (c.p("accountNo").isEmpty() || c.p("payImgUrl").isEmpty()) {
                return fail("0001", "请填写汇款账户并上传凭证");
            }
            o.putAll(c.writable());
            // No handler in this class approves a transfer: the order stays at payStatus 2 until
            // payconfirm, which refuses only payStatus 1, pays it from the balance.
            o.put("payStatus", "2");
        }
        if ("score".equals(o.get("payBy"))) {
            // For a points order the code that payconfirm checks goes into smsCodes under the
            // account's mobile and to standard output, not to the phone.
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            c.s.smsCodes.put(str(c.acct.get("mobile")), code);
            System.out.println("stub server: SMS code for " + c.acct.get("mobile") + " is " + code);
        }
        return payAnswer(o);
    }

    private static Map<String, Object> payAnswer(Map<String, Object> o) {
        Map<String, Object> out = Store.copy(o);
        String amount = str(o.getOrDefault("totalAmt", o.get("mbrAmt")));
        // The fields a payment SDK needs are made here: fixed app and partner ids, a prepay id of
        // wx plus the order code, a random nonce and, as sign, StubServer.md5 of order code and
        // amount (totalAmt, else mbrAmt), not parameters signed by a payment service.
        out.put("body", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.get("orderCode") + "&total_amount=" + amount);
        out.put("appid", "stub");
        out.put("partnerid", "stub");
        out.put("prepayid", "wx" + o.get("orderCode"));
        out.put("packageStr", "Sign=WXPay");
        out.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        out.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        out.put("sign", StubServer.md5(o.get("orderCode") + amount));
        out.putAll(ok());
        return out;
    }

    private static Map<String, Object> payQuery(Ctx c) {
        Map<String, Object> o = anyOrder(c);
        if (o == null) {
            return fail("0004", "订单不存在");
        }
        Map<String, Object> out = ok();
        out.put("orderCode", o.get("orderCode"));
        out.put("payResult", o.get("payStatus"));
        out.put("officeCode", c.acct.get("officeCode"));
        return out;
    }

    /** Pays an order with the balance, or with points for a points order, after the SMS code. */
    private static Map<String, Object> payConfirm(Ctx c) {
        Map<String, Object> o = anyOrder(c);
        if (o == null) {
            return fail("0004", "订单不存在");
        }
        if ("1".equals(o.get("payStatus"))) {
            return fail("1009", "订单已支付");
        }
        Map<String, Object> bad = c.badCode("");
        if (bad != null) {
            return bad;
        }
        boolean points = "score".equals(o.get("payBy"));
        Map<String, Object> account = c.obj(points ? "scoreAccount" : "wallet");
        String balanceField = points ? "availAmt" : "useAmount";
        BigDecimal amount = dec(o.getOrDefault("totalAmt", o.get("mbrAmt")));
        BigDecimal left = dec(account.get(balanceField)).subtract(amount);
        if (left.signum() < 0) {
            return fail("1004", points ? "积分不足" : "余额不足");
        }
        account.put(balanceField, money(left));
        Map<String, Object> rec = new LinkedHashMap<>();
        if (points) {
            account.put("outAmt", money(dec(account.get("outAmt")).add(amount)));
            rec.put("actualDate", today());
            rec.put("actualTime", now().substring(11));
            rec.put("operType", "积分兑换");
            rec.put("actualAmt", money(amount));
            rec.put("direction", "1");
            rec.put("balAmt", money(left));
            c.insert("scoreRecords", rec);
        } else {
            rec.put("revenue", "-" + money(amount));
            rec.put("revenueType", "2");
            rec.put("revenueName", "订单支付");
            rec.put("actualDate", now());
            c.insert("expenses", rec);
        }
        o.put("payStatus", "1");
        o.put("orderStatus", "1");
        o.put("status", "1");
        o.put("payTime", now());
        Map<String, Object> out = Store.copy(o);
        out.putAll(ok());
        return out;
    }

    /** A membership order for mbrCode (or the one of orderCode), with what the pay SDKs need. */
    private static Map<String, Object> memberOrder(Ctx c) {
        Map<String, Object> o = c.findMine("memberOrders", "orderCode", c.p("orderCode"));
        if (o == null) {
            Map<String, Object> level = c.findMine("memberLevels", "mbrCode", c.p("mbrCode"));
            if (level == null) {
                return fail("0004", "会员等级不存在");
            }
            o = Store.copy(level);
            o.put("orderCode", c.s.nextCode("MO"));
            o.put("mbrAmt", level.get("openAmt"));
            o.put("disAmt", "0.00");
            o.put("officeName", c.acct.get("officeName"));
            o.put("orderDate", now());
            o.put("status", "0");
            o.put("payStatus", "0");
            o = c.insert("memberOrders", o);
        }
        if (!c.p("payType").isEmpty()) {
            o.put("payType", c.p("payType"));
        }
        return payAnswer(o);
    }

    // ---- wallet, withdrawal, settlement accounts ----

    /** Withdraws drawAmount (or amount) to the bound account of drawType (3 Alipay, else the card); no amount: the state. */
    /**
     * The earlier version's withdrawal: checked against the pay password, amounts in fen (arrivalAmt too); accountType 2
     * draws the card-referral commissions (within their balance, kept apart as vasWithdrawals), else the wallet.
     */
    private static Map<String, Object> outpour(Ctx c) {
        if (!c.p("payPwd").equals(c.obj("payPasswd").get("passwd"))) {
            return fail("1007", "支付密码错误");
        }
        c.params.put("amount", dec(c.p("withdrawAmt")).movePointLeft(2).toPlainString());
        if ("2".equals(c.p("accountType"))) {
            BigDecimal amount = dec(c.p("amount"));
            if (amount.signum() <= 0 || amount.compareTo(vasBalance(c)) > 0) {
                return fail("1004", "可提现余额不足");
            }
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("orderCode", c.s.nextCode("DR"));
            w.put("amount", money(amount));
            w.put("drawDate", now());
            w.put("drawStatus", "0");
            c.insert("vasWithdrawals", w);
            Map<String, Object> out = ok();
            out.put("orderCode", w.get("orderCode"));
            out.put("arrivalAmt", c.p("withdrawAmt"));
            return out;
        }
        Map<String, Object> out = draw(c);
        out.put("arrivalAmt", c.p("withdrawAmt"));
        return out;
    }

    private static Map<String, Object> draw(Ctx c) {
        Map<String, Object> wallet = c.obj("wallet");
        Map<String, Object> out = ok();
        out.put("officeCode", c.acct.get("officeCode"));
        out.put("accountStatus", wallet.get("accountStatus"));
        String amountText = c.p("drawAmount", "amount", "money");
        if (amountText.isEmpty()) {
            return out;
        }
        String type = c.p("drawType", "settAccType", "withdrawType").isEmpty() ? "0" : c.p("drawType", "settAccType", "withdrawType");
        if ("3".equals(type) ? !c.acct.containsKey("alipay") : str(c.obj("settleCard").get("accountNo")).isEmpty()) {
            return fail("1010", "请先绑定提现账户");
        }
        BigDecimal amount = dec(amountText);
        if (amount.signum() <= 0 || amount.compareTo(dec(wallet.get("singleLowest"))) < 0) {
            return fail("1011", "单笔提现不能低于" + wallet.get("singleLowest") + "元");
        }
        if (amount.compareTo(dec(wallet.get("useAmount"))) > 0) {
            return fail("1004", "可提现余额不足");
        }
        BigDecimal fee = dec(wallet.get("drawFee")).add(amount.multiply(dec(wallet.get("taxRate"))));
        // Only the store changes: useAmount falls by the amount, drawAmount and drawCnt rise, and
        // a withdrawal and an expense are logged. No payout is made, and no handler here moves the
        // withdrawal past the drawStatus it starts with.
        wallet.put("useAmount", money(dec(wallet.get("useAmount")).subtract(amount)));
        wallet.put("drawAmount", money(dec(wallet.get("drawAmount")).add(amount)));
        wallet.put("drawCnt", String.valueOf(toInt(str(wallet.get("drawCnt")), 0) + 1));
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("orderCode", c.s.nextCode("DR"));
        w.put("money", money(amount));
        w.put("amount", money(amount));
        w.put("drawDate", now());
        w.put("payDate", now());
        w.put("drawStatus", "提现中");
        w.put("operStatus", "0");
        w.put("isStatus", "0");
        w.put("withdrawType", type);
        w.put("taxRate", wallet.get("taxRate"));
        w.put("singleDrawFee", wallet.get("drawFee"));
        w.put("totalDrawFee", money(fee));
        w.put("isShowDesc", "false");
        w.put("reason", "");
        w.put("isSuggest", "0");
        c.insert("withdrawals", w);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("revenue", "-" + money(amount));
        e.put("revenueType", "1");
        e.put("revenueName", "提现");
        e.put("actualDate", now());
        c.insert("expenses", e);
        out.put("orderCode", w.get("orderCode"));
        return out;
    }

    /** Submits a failed withdrawal (isStatus 2) again. */
    private static Map<String, Object> redraw(Ctx c) {
        Map<String, Object> w = c.findMine("withdrawals", "orderCode", c.p("orderCode"));
        if (w == null) {
            return fail("0004", "提现记录不存在");
        }
        if (!"2".equals(w.get("isStatus"))) {
            return fail("1012", "该提现单无需重新提交");
        }
        w.put("drawStatus", "提现中");
        w.put("isStatus", "0");
        w.put("reason", "");
        return ok();
    }

    /**
     * Binds (or changes) the settlement card, or the electronic account's card kept apart from it (card=):
     * accountNo + SMS code to its reserved mobile; without accountNo, the card.
     * The earlier version's mt/SetlAccount other than for the partner's own real name: a merchant's account.
     */
    private static Map<String, Object> bindCard(Ctx c) {
        if ("mt/SetlAccount".equals(c.path) && !"RealName".equals(c.p("applyType"))) {
            Map<String, Object> m = c.findMine("merchants", "merCode", c.p("mchtId"));
            if (m == null) {
                return fail("0004", "商户不存在");
            }
            m.putAll(c.writable());
            Map<String, Object> out = ok();
            out.put("mchtId", m.get("merCode"));
            out.put("mchtName", m.get("mbrName"));
            out.put("products", m.get("products"));
            return out;
        }
        String key = c.e.opts.getOrDefault("card", "settleCard");
        Map<String, Object> card = c.obj(key);
        String accountNo = c.p("accountNo", "cardNumber", "bankCardNo");
        if ("sprataModifyOfficeBindCard3".equals(c.path) && c.p("phoneCode").isEmpty()) {
            // first step of the two-step binding: the SMS code goes to the reserved mobile, the card waits for it
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            c.s.smsCodes.put(c.p("reservedMobile"), code);
            System.out.println("stub server: SMS code for " + c.p("reservedMobile") + " is " + code);
            Map<String, Object> out = ok();
            out.put("transId", c.s.nextCode("TR"));
            return out;
        }
        if (!accountNo.isEmpty()) {
            if (!c.p("verifyCode", "phoneCode").isEmpty()) {
                Map<String, Object> bad = c.badCode(c.p("reservedMobile", "phone", "mobile"));
                if (bad != null) {
                    return bad;
                }
            }
            // The bank is found only from the bin prefixes kept on the banks records, the first
            // match in store order; no card lookup service is asked.
            Map<String, Object> bank = bankOfCard(c, accountNo);
            card.putAll(c.writable());
            card.put("accountNo", accountNo);
            card.putIfAbsent("bankName", bank == null ? "" : bank.get("bankName"));
            card.putIfAbsent("bankCode", bank == null ? "" : bank.get("bankCode"));
            card.put("status", "1");
            card.put("transId", c.s.nextCode("TR"));
            if ("settleCard".equals(key)) {
                Map<String, Object> realName = c.obj("realName");
                realName.put("realName", c.p("realName", "name").isEmpty() ? realName.get("realName") : c.p("realName", "name"));
                realName.put("certNo", c.p("certNo", "certNbr").isEmpty() ? realName.get("certNo") : c.p("certNo", "certNbr"));
                realName.put("accountNo", accountNo);
                card.put("realName", realName.get("realName"));
                card.put("certNo", realName.get("certNo"));
                c.obj("wallet").put("isHave", "1");
            }
        }
        Map<String, Object> out = Store.copy(card);
        out.put("officeCode", c.acct.get("officeCode"));
        out.put("status", str(card.get("accountNo")).isEmpty() ? "0" : "1");
        out.put("openStatus", out.get("status"));
        out.putIfAbsent("transId", "");
        out.putIfAbsent("url", "");
        out.putAll(ok());
        return out;
    }

    /**
     * The electronic account's change of card or phone is made on the bank's own page, which the app opens: the
     * address of that page (served by StubServer) for this account and the card typed; the settlement card stays.
     */
    private static Map<String, Object> page(Ctx c) {
        Map<String, Object> out = ok();
        out.put("url", c.base + "files/" + c.e.arg(0) + ".html?officeCode=" + c.acct.get("officeCode") + "&accountNo=" + c.p("accountNo"));
        return out;
    }

    /** The settlement card as the detail screens read it: what the bind stored, with holder, ID, branch and area under their names. */
    private static Map<String, Object> cardDetail(Ctx c) {
        Map<String, Object> out = obj(c);
        out.put("name", out.get("realName"));
        out.put("certNbr", out.get("certNo"));
        out.put("openBankName", str(out.get("subName")).isEmpty() ? out.get("bankName") : out.get("subName"));
        for (Map<String, Object> a : c.s.coll("areas")) {
            if (a.get("code").equals(out.get("openProvince"))) {
                out.put("provinceName", a.get("name"));
            }
            if (a.get("code").equals(out.get("openCity"))) {
                out.put("cityName", a.get("name"));
            }
        }
        return out;
    }

    private static Map<String, Object> bindAli(Ctx c) {
        if (c.p("alipayAccount").isEmpty() || c.p("name").isEmpty()) {
            return fail("0001", "支付宝账号和姓名不能为空");
        }
        Map<String, Object> bad = c.badCode("");
        if (bad != null) {
            return bad;
        }
        Map<String, Object> ali = c.obj("alipay");
        ali.put("alipayAccount", c.p("alipayAccount"));
        ali.put("name", c.p("name"));
        Map<String, Object> out = ok();
        out.put("officeCode", c.acct.get("officeCode"));
        return out;
    }

    /**
     * The withdrawal accounts: the bound settlement card (type 1), the electronic account's card and Alipay (types 2
     * and 3, blank accountNo until bound).
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> drawAccounts(Ctx c) {
        List<Object> list = new ArrayList<>();
        Map<String, Object> card = c.obj("settleCard");
        if (!str(card.get("accountNo")).isEmpty()) {
            Map<String, Object> bank = bankOfCard(c, str(card.get("accountNo")));
            list.add(drawAccount("1", "银行卡", str(card.get("realName")), str(card.get("accountNo")), str(card.get("bankName")),
                    bank == null ? "" : str(bank.get("logo"))));
        }
        Map<String, Object> electronic = c.obj("electronicCard");
        list.add(drawAccount("2", "电子账户", str(electronic.get("realName")), str(electronic.get("accountNo")), str(electronic.get("bankName")), ""));
        Map<String, Object> ali = c.acct.get("alipay") instanceof Map ? (Map<String, Object>) c.acct.get("alipay") : new HashMap<>();
        list.add(drawAccount("3", "支付宝", str(ali.get("name")), str(ali.get("alipayAccount")), "支付宝", ""));
        Map<String, Object> out = ok();
        out.put("resultList", list);
        return out;
    }

    /** The payment channels, with the settlement card they pay out to and the merchant type ("0" before an entry). */
    private static Map<String, Object> channelList(Ctx c) {
        Map<String, Object> out = list(c);
        Map<String, Object> card = c.obj("settleCard");
        out.put("settBankName", str(card.get("bankName")));
        out.put("settBankNbr", str(card.get("accountNo")));
        String merType = str(c.obj("merchantStatus").get("merType"));
        out.put("merType", merType.isEmpty() ? "0" : merType);
        return out;
    }

    private static Map<String, Object> drawAccount(String type, String name, String realName, String accountNo, String bankName, String icon) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", type);
        m.put("type", type);
        m.put("name", name);
        m.put("realName", realName);
        m.put("accountNo", accountNo);
        m.put("bankName", bankName);
        m.put("iconUrl", icon);
        m.put("status", "0");
        m.put("isSelect", "1".equals(type) ? "true" : "false");
        return m;
    }

    /**
     * Payment cards: saves an OCR result (ocrChannel), sorts the cards (cardList: "id:position,..."), selects
     * the bound card bindUid for a payment channel, or binds a card (cardNumber / accountNo, SMS code to its phone).
     */
    private static Map<String, Object> card(Ctx c) {
        if (!c.p("ocrChannel").isEmpty()) {
            c.insert("ocrResults", c.writable());
            return ok();
        }
        if (c.params.get("cardList") != null) {
            for (String entry : split(c.p("cardList"))) {
                String[] idAndPosition = entry.split(":");
                Map<String, Object> card = c.findMine("cards", "id", idAndPosition[0]);
                if (card == null) {
                    return fail("0004", "银行卡不存在：" + idAndPosition[0]);
                }
                card.put("sort", String.valueOf(toInt(idAndPosition.length > 1 ? idAndPosition[1] : "", 0) + 1));
            }
            c.s.coll("cards").sort((a, b) -> toInt(str(a.get("sort")), 0) - toInt(str(b.get("sort")), 0));
            return ok();
        }
        if (!c.p("bindUid").isEmpty()) {
            return c.findMine("cards", "id", c.p("bindUid")) == null ? fail("0004", "银行卡不存在") : ok();
        }
        String no = c.p("cardNumber", "accountNo");
        if (no.isEmpty()) {
            return fail("0001", "卡号不能为空");
        }
        if (c.findMine("cards", "cardNumber", no) != null) {
            return fail("1013", "该卡已绑定");
        }
        Map<String, Object> bad = c.badCode(c.p("phoneNumber", "mobile", "reservedMobile"));
        if (bad != null) {
            return bad;
        }
        Map<String, Object> bank = bankOfCard(c, no);
        Map<String, Object> card = c.writable();
        card.put("id", c.s.nextCode("CD"));
        card.put("cardNumber", no);
        card.put("accountNo", no);
        card.putIfAbsent("bankName", bank == null ? "" : bank.get("bankName"));
        card.putIfAbsent("bankCode", bank == null ? "" : bank.get("bankCode"));
        card.put("logoImageUrl", bank == null ? "" : bank.get("logo"));
        card.put("cardType", cardType(bank, no));
        card.put("type", card.get("cardType"));
        card.put("status", "1");
        card.put("signUpStatus", "1");
        // Every card gets the same rates, those of the store's cardRates object, and they
        // overwrite any rate fields the request sent.
        card.putAll(c.s.objects.get("cardRates"));
        card.put("sort", String.valueOf(c.mine("cards").size() + 1));
        c.insert("cards", card);
        return ok();
    }

    /** The bank whose card prefixes (bin) start this card number. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> bankOfCard(Ctx c, String cardNo) {
        for (Map<String, Object> b : c.s.coll("banks")) {
            for (Object bin : (List<Object>) b.getOrDefault("bin", new ArrayList<>())) {
                if (cardNo.startsWith(str(bin))) {
                    return b;
                }
            }
        }
        return null;
    }

    /** A card number's type: "1" credit when it starts with one of its bank's credit card prefixes (creditBin), else "2" debit. */
    @SuppressWarnings("unchecked")
    private static String cardType(Map<String, Object> bank, String cardNo) {
        for (Object bin : bank == null ? List.of() : (List<Object>) bank.getOrDefault("creditBin", List.of())) {
            if (cardNo.startsWith(str(bin))) {
                return "1";
            }
        }
        return "2";
    }

    /** bankCardNo: the card's bank; else the banks (bankLevel 1) or the branches of bankCode in cityCode named like subBankName. */
    private static Map<String, Object> bank(Ctx c) {
        Map<String, Object> out = ok();
        List<Object> list = new ArrayList<>();
        if (!c.p("bankCardNo").isEmpty()) {
            Map<String, Object> b = bankOfCard(c, c.p("bankCardNo"));
            if (b == null) {
                return fail("1016", "无法识别该卡所属银行");
            }
            out.put("bankCode", b.get("bankCode"));
            out.put("bankName", b.get("bankName"));
            out.put("bankCardType", cardType(b, c.p("bankCardNo")));
            list.add(Store.copy(b));
        } else if ("2".equals(c.p("bankLevel")) || !c.p("bankCode").isEmpty()) {
            for (Map<String, Object> br : c.s.coll("branches")) {
                if (c.p("bankCode").equals(br.get("bankCode")) && (c.p("cityCode").isEmpty() || c.p("cityCode").equals(br.get("cityCode")))
                        && str(br.get("subName")).contains(c.p("subBankName"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("bankCode", br.get("subCode"));
                    m.put("bankName", br.get("subName"));
                    m.put("bankLevel", "2");
                    list.add(m);
                }
            }
        } else {
            list.addAll(Store.copy(c.s.coll("banks")));
        }
        out.put("resultList", list);
        return out;
    }

    // ---- payments by QR code, trades ----

    /** Reads a merchant's collection QR code (qrCodeUrl). */
    private static Map<String, Object> union(Ctx c) {
        for (Map<String, Object> m : c.s.coll("merchants")) {
            if (!c.p("qrCodeUrl").isEmpty() && c.p("qrCodeUrl").equals(m.get("qrCodeUrl"))) {
                Map<String, Object> out = ok();
                out.put("merchantName", m.get("mbrName"));
                out.put("amount", m.getOrDefault("qrAmount", "0.0"));
                out.put("qrCodeUrl", m.get("qrCodeUrl"));
                out.put("needRedirectUrl", "0");
                out.put("redirectUrl", "");
                out.put("pinFree", c.obj("payPasswd").getOrDefault("checkAmount", "0"));
                // The trade number is made here for the scanned code, and the amount is the
                // merchant's stored qrAmount, else 0.0.
                out.put("tradeNum", c.s.nextCode("T"));
                return out;
            }
        }
        return fail("1005", "无法识别的收款码");
    }

    /** Report / sign-up status of a payment channel (channelBusCode): its payChannels record; none: "2" (not reported). */
    private static Map<String, Object> channelStatus(Ctx c) {
        for (Map<String, Object> ch : c.s.coll("payChannels")) {
            if (c.p("channelBusCode").equals(ch.get("channelBusCode"))) {
                Map<String, Object> out = Store.copy(ch);
                out.putAll(ok());
                return out;
            }
        }
        Map<String, Object> out = ok();
        out.put("reportStatus", "2");
        return out;
    }

    /** A collection QR code (amount may be empty: the payer enters it); the trade waits for the payer (tranStatus, status 1). */
    private static Map<String, Object> collect(Ctx c) {
        Map<String, Object> fields = c.writable();
        fields.put("tradeNum", c.s.nextCode("T"));
        fields.put("orderCode", fields.get("tradeNum"));
        // The collection code is an address on this server, base + collect/ + the trade number,
        // made here.
        fields.put("unionUrl", c.base + "collect/" + fields.get("tradeNum"));
        fields.put("tranStatus", "1");
        fields.put("status", "1");
        fields.put("payTime", now());
        fields.put("txnTime", now());
        return answer(c, Store.copy(c.insert("trades", fields)));
    }

    /**
     * Pays a merchant's QR code (tradeNum from queryUnionPay) with one of the account's cards (cardId): above the
     * password-free amount the pay password is needed (P0005 asks for it). The trade then waits for the bank (tranStatus 1).
     */
    private static Map<String, Object> scanPay(Ctx c) {
        if ("PAYMENT_CODE".equals(c.p("tradeType"))) {
            // a payment code (付款码) for the chosen card: no amount; the merchant's scan makes the trade
            Map<String, Object> fields = c.writable();
            fields.put("tradeNum", c.s.nextCode("T"));
            fields.put("orderCode", fields.get("tradeNum"));
            // The payment code is 62 followed by 16 digits taken from the trade number's hash, not
            // a number a bank issued: a hash of -1234 gives 620000000000001234. Casting to long
            // before Math.abs keeps the smallest int hash positive.
            fields.put("paymentCode", String.format("62%016d", Math.abs((long) fields.get("tradeNum").hashCode())));
            fields.put("needSignUp", "false");
            fields.put("tranStatus", "1");
            return answer(c, Store.copy(c.insert("trades", fields)));
        }
        if (c.p("amount").isEmpty()) {
            return fail("0001", "amount不能为空");
        }
        Map<String, Object> pwd = c.obj("payPasswd");
        if (dec(c.p("amount")).compareTo(dec(pwd.get("checkAmount"))) > 0 && !c.p("payPassword", "payPasswd").equals(str(pwd.get("passwd")))) {
            return fail("P0005", "请输入正确的支付密码");
        }
        Map<String, Object> card = c.findMine("cards", "id", c.p("cardId"));
        if (card == null) {
            return fail("0004", "付款银行卡不存在");
        }
        Map<String, Object> fields = c.writable();
        // the paying card, which the result shows
        fields.put("cardNo", card.get("cardNumber"));
        fields.put("bankName", card.get("bankName"));
        String code = c.s.nextCode("T");
        fields.putIfAbsent("tradeNum", code);
        fields.put("orderCode", fields.get("tradeNum"));
        // No handler in this class sets tranStatus to 0, which busOrderStatisticsList counts as
        // paid, so only trades already in the store with that status reach those totals.
        fields.put("tranStatus", "1");
        fields.put("status", "0");
        fields.put("needSignUp", "false");
        fields.put("payTime", now());
        return answer(c, Store.copy(c.insert("trades", fields)));
    }

    /**
     * With merchant fields (busiName, custName, certFace): the partner's own merchant entry. Else a trade by
     * orderCode / id / tradeNum; without a key, the result of the own merchant entry (none yet: 0004).
     */
    private static Map<String, Object> trade(Ctx c) {
        if (!c.p("busiName", "custName", "certFace", "mercName").isEmpty()) {
            return merchant(c);
        }
        String key = c.p("orderCode", "id", "tradeNum");
        if (key.isEmpty()) {
            if (!(c.acct.get("merchantEntry") instanceof Map)) {
                return fail("0004", "暂无入网记录");
            }
            Map<String, Object> out = Store.copy(c.obj("merchantEntry"));
            out.putAll(ok());
            return out;
        }
        for (Map<String, Object> t : c.mine("trades")) {
            if (key.equals(t.get("orderCode")) || key.equals(t.get("id")) || key.equals(t.get("tradeNum"))) {
                Map<String, Object> out = Store.copy(t);
                out.putAll(ok());
                return out;
            }
        }
        return fail("0004", "交易不存在");
    }

    // ---- merchants and terminals ----

    /**
     * Enters a merchant. "self" entries (and merchant fields sent to trade) are the partner's own merchant
     * entry and open its payment functions; the others, and a self entry that names the POS brand channel
     * (merChannelCode) of a report, report a merchant under the partner (or modify the one of merCode),
     * binding the terminals named in productSN / terminalSeqNum / termSerialNos / terminalNo.
     */
    private static Map<String, Object> merchant(Ctx c) {
        Map<String, Object> out = ok();
        out.put("officeCode", c.acct.get("officeCode"));
        if ((c.e.opts.containsKey("self") && c.p("merChannelCode").isEmpty()) || "trade".equals(c.e.kind)) {
            Map<String, Object> entry = c.obj("merchantEntry");
            entry.putAll(c.writable());
            entry.put("status", "1");
            entry.put("orderCode", c.s.nextCode("ME"));
            entry.put("payTime", now());
            Map<String, Object> status = c.obj("merchantStatus");
            // the merchant type entered: 2 micro, 3 individual, 4 enterprise (merType 0, 1, 2; perMercIncome, a micro form, sends none);
            // the payment channels read it as merType 1, 2, 3
            status.put("status", String.valueOf(2 + toInt(c.p("merType"), 0)));
            status.put("merType", String.valueOf(1 + toInt(c.p("merType"), 0)));
            status.put("busiImgStatus", "0");
            status.put("unionStatus", "1");
            c.obj("realName").putAll(c.writable());
            return out;
        }
        Map<String, Object> m = c.findMine("merchants", "merCode", c.p("merCode", "mercNo"));
        String name = c.p("merName", "mercName", "custName", "busiName", "legalerName"); // legalerName: the earlier version's individual merchant
        if (m == null && "updateBusMercIncome".equals(c.path)) {
            return fail("0004", "商户不存在");
        }
        List<String> sns = split(c.p("productSN", "terminalSeqNum", "termSerialNos", "terminalNo"));
        for (String sn : sns) {
            Map<String, Object> bad = unusable(c, sn, m);
            if (bad != null) {
                return bad;
            }
        }
        if (m == null) {
            if (name.isEmpty()) {
                return fail("0001", "商户名称不能为空");
            }
            Map<String, Object> fields = c.writable();
            fields.put("merCode", c.s.nextCode("M"));
            fields.put("merCodeHK", c.s.nextCode("HK"));
            fields.put("mbrName", name);
            fields.put("merName", name);
            fields.put("realName", c.p("realName", "legalPerson", "linkPerson"));
            fields.put("mobile", c.p("merMobile", "mobile", "legalPhone", "linkPhone", "phone"));
            fields.put("merType", c.p("merType", "mercType"));
            fields.put("developDate", today());
            fields.put("developType", "1");
            fields.put("status", "1");
            fields.put("deviceList", new ArrayList<>());
            m = c.insert("merchants", fields);
        } else {
            m.putAll(c.writable());
            m.put("mbrName", name.isEmpty() ? m.get("mbrName") : name);
            m.put("status", "1"); // a report sent again takes a new report's status
            nameTerminals(c, m);
        }
        for (String sn : sns) {
            bind(c, sn, m);
        }
        out.put("merCode", m.get("merCode"));
        out.put("status", m.get("status"));
        out.put("merFeeCfg", feeCfgs(c));
        return out;
    }

    /** Null when sn is a terminal of this partner, free or already this merchant's (a modified report names it again), else the failure. */
    private static Map<String, Object> unusable(Ctx c, String sn, Map<String, Object> merchant) {
        Map<String, Object> t = c.findMine("terminals", "productSN", sn);
        if (t == null) {
            return fail("1014", "终端不存在：" + sn);
        }
        String owner = str(t.get("merCode"));
        return owner.isEmpty() || merchant != null && owner.equals(str(merchant.get("merCode"))) ? null : fail("1015", "终端已绑定：" + sn);
    }

    /** Binds this partner's terminal sn to the merchant (merOpenStatus 0: assigned); null when done, else the failure. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> bind(Ctx c, String sn, Map<String, Object> merchant) {
        Map<String, Object> bad = unusable(c, sn, merchant);
        if (bad != null) {
            return bad;
        }
        Map<String, Object> t = c.findMine("terminals", "productSN", sn);
        if (str(t.get("merCode")).equals(str(merchant.get("merCode")))) {
            return null;
        }
        t.put("merCode", merchant.get("merCode"));
        t.put("merName", merchant.get("mbrName"));
        t.put("merMobile", merchant.get("mobile"));
        t.put("merOpenStatus", "0");
        t.put("merOpenDate", today());
        ((List<Object>) merchant.computeIfAbsent("deviceList", k -> new ArrayList<>())).add(Store.copy(t));
        return null;
    }

    /** The merchant's terminals carry its name (mbrName), as changed (tm/TermInfo finds them by it). */
    private static void nameTerminals(Ctx c, Map<String, Object> merchant) {
        for (Map<String, Object> t : c.mine("terminals")) {
            if (str(merchant.get("merCode")).equals(t.get("merCode"))) {
                t.put("merName", merchant.get("mbrName"));
            }
        }
    }

    /** Unbinds a terminal from its merchant: it is free again (merOpenStatus 1). */
    @SuppressWarnings("unchecked")
    private static void unbind(Ctx c, Map<String, Object> t) {
        Map<String, Object> m = c.findMine("merchants", "merCode", str(t.get("merCode")));
        if (m != null) {
            ((List<Map<String, Object>>) m.getOrDefault("deviceList", new ArrayList<>())).removeIf(d -> t.get("productSN").equals(d.get("productSN")));
        }
        for (String f : new String[]{"merCode", "merName", "merMobile", "merOpenDate"}) {
            t.put(f, "");
        }
        t.put("merOpenStatus", "1");
    }

    /** Binds the terminals (termSerialNos / productSN / sn) to merchant mercNo (or a new one named merName); neither: unbinds them. */
    private static Map<String, Object> bindTerminal(Ctx c) {
        List<String> sns = split(c.p("termSerialNos", "productSN", "sn", "termSerialNo"));
        if (sns.isEmpty()) {
            return fail("0001", "终端SN不能为空");
        }
        if (c.p("mercNo", "merCode", "merName").isEmpty()) {
            for (String sn : sns) {
                Map<String, Object> t = c.findMine("terminals", "productSN", sn);
                if (t == null || str(t.get("merCode")).isEmpty()) {
                    return fail("1014", "终端未绑定：" + sn);
                }
                unbind(c, t);
            }
        } else {
            Map<String, Object> m = c.findMine("merchants", "merCode", c.p("mercNo", "merCode"));
            if (m == null) {
                return merchant(c);
            }
            for (String sn : sns) {
                Map<String, Object> bad = bind(c, sn, m);
                if (bad != null) {
                    return bad;
                }
            }
        }
        Map<String, Object> out = ok();
        out.put("productSN", String.join(",", sns));
        out.put("merFeeCfg", feeCfgs(c));
        return out;
    }

    /** Binds a new terminal sn (no merchant) to the partner's account: it joins the partner's terminals. */
    private static Map<String, Object> bindToAccount(Ctx c) {
        String sn = c.p("sn");
        if (sn.isEmpty()) {
            return fail("0001", "终端SN不能为空");
        }
        for (Map<String, Object> t : c.s.coll("terminals")) {
            if (sn.equals(t.get("productSN"))) {
                return fail("1015", "终端已绑定：" + sn);
            }
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("productSN", sn);
        for (String f : new String[]{"merCode", "merName", "merMobile", "merOpenDate"}) {
            t.put(f, "");
        }
        t.put("merOpenStatus", "1");
        t.put("status", "1");
        t.put("stockInputDate", today());
        c.insert("terminals", t);
        Map<String, Object> out = ok();
        out.put("productSN", sn);
        return out;
    }

    private static List<Object> feeCfgs(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : c.s.coll("feeCfgs")) {
            if (c.p("productType").isEmpty() || c.p("productType").equals(f.get("productType"))) {
                list.add(Store.copy(f));
            }
        }
        return list;
    }

    /** Moves the merchant of merCode (its merCodeHK) from terminal termSerialNo to the free terminal newTerminalNum. */
    private static Map<String, Object> swap(Ctx c) {
        Map<String, Object> old = c.findMine("terminals", "productSN", c.p("termSerialNo"));
        Map<String, Object> m = c.findMine("merchants", "merCodeHK", c.p("merCode"));
        if (old == null || m == null || !m.get("merCode").equals(old.get("merCode"))) {
            return fail("1014", "原终端未绑定该商户");
        }
        Map<String, Object> fresh = c.findMine("terminals", "productSN", c.p("newTerminalNum"));
        if (fresh == null || !str(fresh.get("merCode")).isEmpty()) {
            return fail("1015", "新终端不存在或已绑定");
        }
        unbind(c, old);
        return bind(c, c.p("newTerminalNum"), m) == null ? ok() : fail("1015", "新终端不可用");
    }

    /** The free terminals of this partner whose SN holds the typed code (productCode), each SN under productCode. */
    private static Map<String, Object> snSearch(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : c.mine("terminals")) {
            if (str(t.get("merCode")).isEmpty() && str(t.get("productSN")).contains(c.p("productCode"))) {
                list.add(new LinkedHashMap<>(Map.of("productCode", t.get("productSN"))));
            }
        }
        Map<String, Object> out = ok();
        out.put("snList", list);
        return out;
    }

    /** Terminals in stock per product: total, bound (sold) and free. */
    private static Map<String, Object> stock(Ctx c) {
        Map<String, Map<String, Object>> byProduct = new LinkedHashMap<>();
        for (Map<String, Object> t : c.mine("terminals")) {
            Map<String, Object> row = byProduct.computeIfAbsent(str(t.get("productCode")), k -> {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String f : new String[]{"channelCode", "channelName", "productCode", "productName", "productType", "productNO"}) {
                    r.put(f, t.get(f));
                }
                r.put("totalCnt", "0");
                r.put("saleCnt", "0");
                r.put("leftCnt", "0");
                r.put("unarrCnt", "0");
                return r;
            });
            String counter = str(t.get("merCode")).isEmpty() ? "leftCnt" : "saleCnt";
            row.put(counter, String.valueOf(toInt(str(row.get(counter)), 0) + 1));
            row.put("totalCnt", String.valueOf(toInt(str(row.get("totalCnt")), 0) + 1));
        }
        return page(c, new ArrayList<>(byProduct.values()), "resultList");
    }

    /** The machines of the account's stock record of batch batchNo (the numbers it moved), each number under id. */
    private static Map<String, Object> batch(Ctx c) {
        Map<String, Object> order = c.findMine("stockOrders", "batchNo", c.p("batchNo"));
        if (order == null) {
            return fail("0004", "批次不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String sn : split(str(order.get("productSNList")))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("batchNo", order.get("batchNo"));
            r.put("productCode", order.get("productCode"));
            r.put("id", sn);
            rows.add(r);
        }
        return page(c, rows, "resultList");
    }

    // ---- statistics ----

    /**
     * Statistics of the account and its team in the period timeType names, from the store: the merchants' trades
     * (dealStatistics), the terminals (productStatistics), the merchants (merStatistics), the orders of business busCode
     * (busOrderStatisticsList: the aggregate payment's (8006) paid trades in yuan, another business's busOrders counted)
     * and a service office's income and trades (statisticsForServiceOffice). Each figure is the account's own (mySelf),
     * its direct sub-partners' (son) and all its sub-partners' (team); a total is own + team.
     */
    private static Map<String, Object> statistics(Ctx c) {
        String time = c.p("timeType").isEmpty() ? "0" : c.p("timeType");
        Map<String, Object> out = ok();
        out.put("timeType", time);
        switch (c.path) {
            case "dealStatistics": {
                BigDecimal[] amount = tally(c, "merchantTrades", "txnAmt", r -> inPeriod(c, r.get("txpDate")));
                BigDecimal[] count = tally(c, "merchantTrades", null, r -> inPeriod(c, r.get("txpDate")));
                out.put("mySelfDeal", money(amount[0]));
                out.put("sonDeal", money(amount[1]));
                out.put("teamDeal", money(amount[2]));
                out.put("resultList", rows(time, "deal", i -> Map.of("amount", money(amount[i]), "total", count[i].toPlainString())));
                return out;
            }
            case "productStatistics": {
                BigDecimal[] held = tally(c, "terminals", null, r -> inPeriod(c, r.get("stockInputDate")));
                BigDecimal[] stock = tally(c, "terminals", null, r -> "1".equals(r.get("merOpenStatus")) && inPeriod(c, r.get("stockInputDate")));
                BigDecimal[] open = tally(c, "terminals", null, r -> "0".equals(r.get("merOpenStatus")) && inPeriod(c, r.get("merOpenDate")));
                // activation: a cash-back on activation (activeType 1) earned; reach: a trade target earned
                BigDecimal[] active = tally(c, "activeDevices", null, r -> "1".equals(r.get("status")) && "1".equals(r.get("activeType")) && inPeriod(c, r.get("activeDate")));
                BigDecimal[] reach = tally(c, "activeDevices", null, r -> "1".equals(r.get("status")) && !"1".equals(r.get("activeType")) && inPeriod(c, r.get("activeDate")));
                out.put("mySelfProduct", held[0].toPlainString());
                out.put("sonProduct", held[1].toPlainString());
                out.put("teamProduct", held[2].toPlainString());
                out.put("resultList", rows(time, "productStatisticsVo", i -> {
                    Map<String, Object> vo = new LinkedHashMap<>();
                    vo.put("repertory", stock[i].toPlainString());
                    vo.put("activation", active[i].toPlainString());
                    vo.put("open", open[i].toPlainString());
                    vo.put("reach", reach[i].toPlainString());
                    return vo;
                }));
                return out;
            }
            case "merStatistics": {
                BigDecimal[] mer = tally(c, "merchants", null, r -> inPeriod(c, r.get("developDate")));
                out.put("timeMer", List.of(Map.of("teamlMer", mer[2].toPlainString(), "timeType", time,
                        "levelMer", mer[0].toPlainString(), "totalMer", mer[3].toPlainString())));
                out.put("countRes", Map.of("myMerCount", mer[0].toPlainString(), "sonMerCount", mer[1].toPlainString(),
                        "teamMerCount", mer[2].toPlainString(), "timeType", time, "totalMer", mer[3].toPlainString()));
                // the merchants entered in each of the last twelve months
                Map<String, Object> months = new TreeMap<>();
                Calendar month = Calendar.getInstance();
                for (int i = 0; i < 12; i++, month.add(Calendar.MONTH, -1)) {
                    String m = new SimpleDateFormat("yyyy-MM").format(month.getTime());
                    months.put(m, tally(c, "merchants", null, r -> str(r.get("developDate")).startsWith(m))[3].toPlainString());
                }
                out.put("yearList", months);
                return out;
            }
            case "busOrderStatisticsList": {
                String bus = c.p("busCode");
                Map<String, Object> info = c.findMine("busInfos", "busCode", bus);
                if (info == null) {
                    return fail("0004", "业务不存在：" + bus);
                }
                boolean pay = "8006".equals(bus);
                BigDecimal[] orders = pay ? tally(c, "trades", "amount", r -> "0".equals(r.get("tranStatus")) && inPeriod(c, r.get("payTime")))
                        : tally(c, "busOrders", null, r -> bus.equals(r.get("busCode")) && inPeriod(c, r.get("createDate")));
                Map<String, Object> row = new LinkedHashMap<>();
                String[] names = {"mySelfOrder", "sonOrder", "teamOrder", "totalOrder"};
                for (int i = 0; i < names.length; i++) {
                    row.put(names[i], pay ? money(orders[i]) : orders[i].toPlainString());
                }
                row.put("timeType", time);
                row.put("busInfo", Store.copy(info));
                out.put("resultList", List.of(row));
                return out;
            }
            default: {
                BigDecimal[] trade = tally(c, "merchantTrades", "txnAmt", r -> inPeriod(c, r.get("txpDate")));
                out.put("officeUid", c.acct.get("officeCode"));
                out.put("earnAmount", money(tally(c, "incomes", "amount", r -> inPeriod(c, r.get("payDate")))[0]));
                out.put("directServiceAmount", money(trade[0]));
                out.put("teamServiceAmount", money(trade[3]));
                out.put("teamServiceTradeAmount", money(trade[1]));
                out.put("teamTradeAmount", money(trade[2]));
                return out;
            }
        }
    }

    /** resultList of type 0 (the total), 1 (the account's own) and 2 (its team's), each figure under field. */
    private static List<Object> rows(String time, String field, IntFunction<Object> figure) {
        List<Object> rows = new ArrayList<>();
        int[] parts = {3, 0, 2};
        for (int type = 0; type < parts.length; type++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(field, figure.apply(parts[type]));
            row.put("timeType", time);
            row.put("type", String.valueOf(type));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Sums field (counts when null) over the records of coll that keep accepts, as [the account's own, its direct
     * sub-partners', all its sub-partners', own + all sub-partners']. A record is of the office that made it
     * (sunOfficeCode), else of the one that holds it (officeCode); the partners records give each office's upline.
     */
    private static BigDecimal[] tally(Ctx c, String coll, String field, Predicate<Map<String, Object>> keep) {
        Map<String, String> upline = new HashMap<>();
        for (Map<String, Object> p : c.s.coll("partners")) {
            upline.put(str(p.get("sonOfficeCode")), str(p.get("upOfficeCode")));
        }
        BigDecimal[] out = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Map<String, Object> r : c.s.coll(coll)) {
            String office = str(r.get("sunOfficeCode")).isEmpty() ? str(r.get("officeCode")) : str(r.get("sunOfficeCode"));
            int depth = 0;
            while (!office.isEmpty() && !office.equals(c.acct.get("officeCode")) && depth <= upline.size()) {
                office = str(upline.get(office));
                depth++;
            }
            if (office.isEmpty() || depth > upline.size() || !keep.test(r)) {
                continue;
            }
            BigDecimal value = field == null ? BigDecimal.ONE : dec(r.get(field));
            for (int part : depth == 0 ? new int[]{0, 3} : depth == 1 ? new int[]{1, 2, 3} : new int[]{2, 3}) {
                out[part] = out[part].add(value);
            }
        }
        return out;
    }

    /** Whether a date (yyyy-MM-dd…) is in the request's period: timeType 1 yesterday, 2 today, 3 last month, 4 this month, else any. */
    private static boolean inPeriod(Ctx c, Object date) {
        Calendar day = Calendar.getInstance();
        switch (c.p("timeType")) {
            case "1":
                day.add(Calendar.DATE, -1);
                return str(date).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            case "2":
                return str(date).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            case "3":
                day.add(Calendar.MONTH, -1);
                return str(date).startsWith(new SimpleDateFormat("yyyy-MM").format(day.getTime()));
            case "4":
                return str(date).startsWith(new SimpleDateFormat("yyyy-MM").format(day.getTime()));
            default:
                return true;
        }
    }

    // ---- real name, pay password, college ----

    /** Checks name + ID number (certNbr) and keeps them; verifyStatus 1 when a settlement card is bound, else 2. */
    private static Map<String, Object> idVerify(Ctx c) {
        // Only the form is checked, a name of at least two characters and 17 digits followed by a
        // digit or X; nothing is matched against an identity record.
        if (c.p("name").length() < 2 || !c.p("certNbr").matches("\\d{17}[\\dXx]")) {
            return fail("1006", "姓名或身份证号码不正确");
        }
        Map<String, Object> realName = c.obj("realName");
        realName.put("realName", c.p("name"));
        realName.put("certNo", c.p("certNbr"));
        Map<String, Object> out = ok();
        out.put("verifyStatus", str(c.obj("settleCard").get("accountNo")).isEmpty() ? "2" : "1");
        return out;
    }

    /**
     * Pay password: set or change it (payPasswd with verifyCode; oldPayPasswd must match when given),
     * check it (payPasswd alone), or its state (passwdStatus 0 set, 1 not set).
     */
    private static Map<String, Object> payPassword(Ctx c) {
        Map<String, Object> pwd = c.obj("payPasswd");
        String given = c.p("payPasswd", "payPassword");
        // the earlier version's u/SetupTxPwd sets the first pay password with no SMS code
        boolean setup = "u/SetupTxPwd".equals(c.path);
        if (!given.isEmpty() && !setup && c.p("verifyCode").isEmpty() && c.p("oldPayPasswd").isEmpty()) {
            if (!given.equals(pwd.get("passwd"))) {
                return fail("1007", "支付密码错误");
            }
        } else if (!given.isEmpty()) {
            if (!c.p("oldPayPasswd").isEmpty() && !c.p("oldPayPasswd").equals(pwd.get("passwd"))) {
                return fail("1007", "原支付密码错误");
            }
            Map<String, Object> bad = setup ? null : c.badCode("");
            if (bad != null) {
                return bad;
            }
            pwd.put("passwd", given);
            pwd.put("payPasswdStatus", "0");
            pwd.put("modifyLastDate", today());
        }
        Map<String, Object> out = ok();
        out.put("passwdStatus", pwd.get("payPasswdStatus"));
        return out;
    }

    /** homePageInfo: one page of each collection named in the entry (field=collection), as sub-answers. */
    private static Map<String, Object> multi(Ctx c) {
        Map<String, Object> out = ok();
        out.put("servicePhone", c.acct.get("servicePhone"));
        c.e.opts.forEach((field, coll) -> out.put(field, page(c, c.mine(coll), "resultList")));
        return out;
    }

    /** The areas as a tree of provinces, cities and districts: {n, c, s}. */
    private static Map<String, Object> regions(Ctx c) {
        Map<String, Object> out = ok();
        out.put("xzqhDm", regionLevel(c, ""));
        return out;
    }

    private static List<Object> regionLevel(Ctx c, String parent) {
        List<Object> level = new ArrayList<>();
        for (Map<String, Object> a : c.s.coll("areas")) {
            if (parent.equals(a.get("areaCode"))) {
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("n", a.get("name"));
                node.put("c", a.get("code"));
                node.put("s", regionLevel(c, str(a.get("code"))));
                level.add(node);
            }
        }
        return level;
    }

    // ---- the earlier version's partner, team and figures (amounts in fen, dates yyyyMMdd) ----

    /** u/UserChgpwd: the login password (pwdType 1) or the pay password (2), oldPwd checked, becomes newPwd. */
    private static Map<String, Object> changePassword(Ctx c) {
        boolean pay = "2".equals(c.p("pwdType"));
        Map<String, Object> holder = pay ? c.obj("payPasswd") : c.acct;
        String field = pay ? "passwd" : "password";
        if (c.p("newPwd").isEmpty()) {
            return fail("0001", "新密码不能为空");
        }
        if (!c.p("oldPwd").equals(holder.get(field))) {
            return fail("1001", "原密码错误");
        }
        holder.put(field, c.p("newPwd"));
        return ok();
    }

    /** u/PartnerInfo: the account as the earlier version reads it; verified once its real name and card are kept. */
    private static Map<String, Object> partnerInfo(Ctx c) {
        Map<String, Object> wallet = c.obj("wallet");
        Map<String, Object> realName = c.obj("realName");
        boolean idDone = !str(realName.get("certNo")).isEmpty();
        boolean cardDone = !str(c.obj("settleCard").get("accountNo")).isEmpty();
        Map<String, Object> out = ok();
        out.put("partnerId", c.acct.get("officeCode"));
        out.put("regMobileNo", c.acct.get("mobile"));
        out.put("partnerName", partnerName(c));
        out.put("partnerNickname", c.acct.get("officeName"));
        out.put("partnerLevel", levels(c).get(0).get("pointLevel"));
        out.put("idNbr", realName.get("certNo"));
        out.put("provinceCode", realName.get("province"));
        out.put("cityCode", realName.get("city"));
        out.put("districtCode", realName.get("area"));
        out.put("vfyIdcardFlag", idDone ? "2" : "1");
        out.put("vfyIdcardDesc", idDone ? "已认证" : "未认证");
        out.put("vfySetlCardFlag", cardDone ? "2" : "0");
        out.put("vfySetlCardDesc", cardDone ? "已认证" : "未提交");
        out.put("payPwdFlag", str(c.obj("payPasswd").get("passwd")).isEmpty() ? "0" : "1");
        out.put("allBalance", fen(wallet.get("totalAmount")));
        out.put("currBalance", fen(wallet.get("useAmount")));
        out.put("vldBalance", fen(wallet.get("useAmount")));
        out.put("vldOutBalance", fen(wallet.get("useAmount")));
        out.put("currVasBalance", fen(vasBalance(c)));
        out.put("pointBalance", wallet.get("points"));
        out.put("imgUrl", c.obj("avatar").get("iconIdx"));
        out.put("spreadCode", c.acct.get("developCode"));
        out.put("sharingLink", c.acct.get("developCodeUrl"));
        out.put("regTime", c.acct.get("regTime"));
        return out;
    }

    /** The verified real name, else the account's name. */
    private static Object partnerName(Ctx c) {
        Object name = c.obj("realName").get("realName");
        return str(name).isEmpty() ? c.acct.get("masterName") : name;
    }

    /** The partner level the account's points reach (partnerLevels by minPoints) and the next one (the top one twice). */
    private static List<Map<String, Object>> levels(Ctx c) {
        int points = toInt(str(c.obj("wallet").get("points")), 0);
        List<Map<String, Object>> all = c.s.coll("partnerLevels");
        int i = 0;
        while (i + 1 < all.size() && toInt(str(all.get(i + 1).get("minPoints")), 0) <= points) {
            i++;
        }
        return List.of(all.get(i), all.get(Math.min(i + 1, all.size() - 1)));
    }

    private static Map<String, Object> partnerLevel(Ctx c) {
        List<Map<String, Object>> level = levels(c);
        Map<String, Object> out = ok();
        out.put("currPointVal", String.valueOf(toInt(str(c.obj("wallet").get("points")), 0)));
        out.put("currPointLevel", level.get(0).get("pointLevel"));
        out.put("currLevelLabel", level.get(0).get("levelLabel"));
        out.put("currImgUrl", level.get(0).get("imgUrl"));
        out.put("upgradePointVal", level.get(1).get("minPoints"));
        out.put("upgradePointLevel", level.get(1).get("pointLevel"));
        out.put("upgradeLevelLabel", level.get(1).get("levelLabel"));
        out.put("upgradeImgUrl", level.get(1).get("imgUrl"));
        return out;
    }

    /** Adds points to the account (wallet.points, which its partner level follows). */
    private static void addPoints(Ctx c, Object points) {
        Map<String, Object> wallet = c.obj("wallet");
        wallet.put("points", String.valueOf(toInt(str(wallet.get("points")), 0) + toInt(str(points), 0)));
    }

    /** tsk/TaskRewardClaim: a finished task's reward (taskSsn), once. */
    private static Map<String, Object> taskReward(Ctx c) {
        Map<String, Object> t = c.findMine("tasks", "taskSsn", c.p("taskSsn"));
        if (t == null) {
            return fail("0004", "任务不存在");
        }
        if ("2".equals(t.get("taskStu"))) {
            return fail("1017", "奖励已领取");
        }
        if (toInt(str(t.get("doneWorkLoad")), 0) < toInt(str(t.get("vfyWorkLoad")), 0)) {
            return fail("1018", "任务尚未完成");
        }
        t.put("taskStu", "2");
        addPoints(c, t.get("taskReward"));
        Map<String, Object> out = ok();
        out.put("taskSsn", t.get("taskSsn"));
        out.put("pointVal", t.get("taskReward"));
        return out;
    }

    /** tsk/Checkin: the first sign-in of a day earns CHECKIN_POINTS, later ones nothing (pointVal 0). */
    private static Map<String, Object> checkin(Ctx c) {
        Map<String, Object> wallet = c.obj("wallet");
        boolean first = !today().equals(wallet.get("checkinDate"));
        if (first) {
            wallet.put("checkinDate", today());
            addPoints(c, CHECKIN_POINTS);
        }
        Map<String, Object> out = ok();
        out.put("pointVal", first ? CHECKIN_POINTS : "0");
        return out;
    }

    /** u/TeamMember: the partner as leader (leaderFlag 0) and the direct partners (1); the three of highest level as honours. */
    private static Map<String, Object> team(Ctx c) {
        List<Map<String, Object>> members = new ArrayList<>();
        members.add(member(partnerName(c), c.obj("avatar").get("iconIdx"), levels(c).get(0).get("pointLevel"), "0"));
        for (Map<String, Object> p : c.mine("partners")) {
            if (str(c.acct.get("officeCode")).equals(p.get("upOfficeCode"))) {
                members.add(member(p.get("masterName"), "", p.get("rgtLevel"), "1"));
            }
        }
        List<Map<String, Object>> honour = new ArrayList<>(members);
        honour.sort((x, y) -> toInt(str(y.get("partnerLevel")), 0) - toInt(str(x.get("partnerLevel")), 0));
        Map<String, Object> out = ok();
        out.put("memberInfo", members);
        out.put("memberHonor", new ArrayList<>(honour.subList(0, Math.min(3, honour.size()))));
        return out;
    }

    private static Map<String, Object> member(Object name, Object imgUrl, Object level, String leaderFlag) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("partnerName", name);
        m.put("imgUrl", imgUrl);
        m.put("partnerLevel", level);
        m.put("leaderFlag", leaderFlag);
        return m;
    }

    /** u/ContactList: the referrer (the account fatherCode names), the direct partners and the merchants. */
    private static Map<String, Object> contacts(Ctx c) {
        Map<String, Object> spreader = new LinkedHashMap<>();
        spreader.put("partnerName", c.acct.get("fatherName"));
        for (Map<String, Object> a : c.s.coll("accounts")) {
            if (!str(c.acct.get("fatherCode")).isEmpty() && c.acct.get("fatherCode").equals(a.get("officeCode"))) {
                spreader.put("regMobileNo", a.get("mobile"));
            }
        }
        List<Object> partners = new ArrayList<>();
        for (Map<String, Object> p : c.mine("partners")) {
            if (str(c.acct.get("officeCode")).equals(p.get("upOfficeCode"))) {
                partners.add(new LinkedHashMap<>(Map.of("partnerName", str(p.get("masterName")), "regMobileNo", str(p.get("mobile")))));
            }
        }
        List<Object> merchants = new ArrayList<>();
        for (Map<String, Object> m : c.mine("merchants")) {
            merchants.add(new LinkedHashMap<>(Map.of("linkeName", str(m.get("realName")), "linkerMob", str(m.get("mobile")))));
        }
        Map<String, Object> out = ok();
        out.put("spreaderLinkInfo", spreader);
        out.put("partnerLinkInfo", partners);
        out.put("mchtLinkInfo", merchants);
        return out;
    }

    /**
     * Profit and trades over the day (smyDate) or month (yyyyMM) the entry names (absent: today / this month; ystd:
     * yesterday), else over all time: profit by kind (incomes of revenueType 1 merchants', 3 recommendation, 2 other)
     * with the rows of the last two, the merchants' trades and profit merchant by merchant, the team and the rank among
     * the partners by trades.
     */
    private static Map<String, Object> income(Ctx c) {
        String period = "";
        if (!c.e.args.isEmpty()) {
            String day = compact("ystd".equals(c.e.arg(0)) ? LocalDate.now().minusDays(1).toString() : today());
            period = c.p(c.e.arg(0)).isEmpty() ? day.substring(0, "yyyyMM".equals(c.e.arg(0)) ? 6 : 8) : c.p(c.e.arg(0));
        }
        BigDecimal[] profit = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        List<Object> partnerRows = new ArrayList<>();
        List<Object> otherRows = new ArrayList<>();
        for (Map<String, Object> r : c.mine("incomes")) {
            if (compact(r.get("payDate")).startsWith(period)) {
                int kind = "1".equals(r.get("revenueType")) ? 0 : "3".equals(r.get("revenueType")) ? 1 : 2;
                profit[kind] = profit[kind].add(dec(r.get("amount")));
                if (kind > 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put(kind == 1 ? "partnerName" : "promoName", r.get(kind == 1 ? "sourceStr" : "revenueName"));
                    row.put("prftAmt", fen(r.get("amount")));
                    (kind == 1 ? partnerRows : otherRows).add(row);
                }
            }
        }
        Map<String, Map<String, Object>> merchantRows = new LinkedHashMap<>();
        for (Map<String, Object> t : c.mine("merchantTrades")) {
            if (compact(t.get("txpDate")).startsWith(period)) {
                Map<String, Object> row = merchantRows.computeIfAbsent(str(t.get("merCode")), k -> new LinkedHashMap<>(Map.of("mchtId", k, "mchtName", str(t.get("merName")))));
                row.put("tradeAmt", String.valueOf(toInt(str(row.get("tradeAmt")), 0) + toInt(fen(t.get("txnAmt")), 0)));
                row.put("prftAmt", String.valueOf(toInt(str(row.get("prftAmt")), 0) + toInt(fen(t.get("profAmt")), 0)));
            }
        }
        BigDecimal trades = trades(c, c.acct.get("officeCode"), period);
        int rank = 1;
        for (Map<String, Object> a : c.s.coll("accounts")) {
            rank += trades(c, a.get("officeCode"), period).compareTo(trades) > 0 ? 1 : 0;
        }
        int active = 0;
        for (Map<String, Object> p : c.mine("partners")) {
            active += "3".equals(p.get("officeBusStatus")) ? 1 : 0; // 已激活
        }
        Map<String, Object> out = ok();
        out.put("mchtPrftAmt", fen(profit[0]));
        out.put("partnerPrftAmt", fen(profit[1]));
        out.put("otherPrftAmt", fen(profit[2]));
        out.put("totIncomeAmt", fen(profit[0].add(profit[1]).add(profit[2])));
        out.put("incomeAmt", out.get("totIncomeAmt"));
        out.put("tradeAmt", fen(trades));
        out.put("mchtPrftDet", new ArrayList<>(merchantRows.values()));
        out.put("partnerPrftDet", partnerRows);
        out.put("otherPrftDet", otherRows);
        out.put("totMchtIncomeAmt", fen(profit[0]));
        out.put("totSpreadIncomeAmt", fen(profit[1]));
        out.put("totTradeAmt", fen(trades));
        out.put("totMchtCnt", String.valueOf(c.mine("merchants").size()));
        out.put("totSpreadCnt", String.valueOf(c.mine("partners").size()));
        out.put("realnameCnt", String.valueOf(active));
        out.put("rankNum", String.valueOf(rank));
        return out;
    }

    /** The trades (yuan) of the merchants of this partner in the period (a yyyyMM / yyyyMMdd prefix). */
    private static BigDecimal trades(Ctx c, Object officeCode, String period) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> t : c.s.coll("merchantTrades")) {
            if (str(officeCode).equals(t.get("officeCode")) && compact(t.get("txpDate")).startsWith(period)) {
                sum = sum.add(dec(t.get("txnAmt")));
            }
        }
        return sum;
    }

    /**
     * qry/…DDSubTot: the trades (Txn) or their profit (Prft) of the month or day yyyyMM names, day by day and merchant by
     * merchant, newest day first, of the partner's own merchants (Own: developType 1) or of the team's (Und: 2).
     */
    private static Map<String, Object> dayTotals(Ctx c) {
        boolean profit = c.path.contains("Prft");
        String type = c.path.startsWith("qry/Own") ? "1" : "2";
        Map<String, Map<String, long[]>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> t : c.mine("merchantTrades")) {
            String day = compact(t.get("txpDate")).substring(0, 8);
            if (type.equals(t.get("developType")) && day.startsWith(c.p("yyyyMM"))) {
                long[] sum = days.computeIfAbsent(day, k -> new LinkedHashMap<>()).computeIfAbsent(str(t.get("merName")), k -> new long[2]);
                sum[0]++;
                sum[1] += Long.parseLong(fen(t.get(profit ? "profAmt" : "txnAmt")));
            }
        }
        String cnt = profit ? "TxnCnt" : "Cnt";
        String amt = profit ? "PrftAmt" : "Amt";
        List<Object> list = new ArrayList<>();
        long[] total = new long[2];
        days.forEach((day, merchants) -> {
            long[] sub = new long[2];
            List<Object> detail = new ArrayList<>();
            merchants.forEach((name, sum) -> {
                detail.add(new LinkedHashMap<>(Map.of("name", name, "txnDDCnt", String.valueOf(sum[0]),
                        (profit ? "prftDD" : "txnDD") + "Amt", String.valueOf(sum[1]))));
                sub[0] += sum[0];
                sub[1] += sum[1];
            });
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("txnDate", day);
            row.put("subTotal" + cnt, String.valueOf(sub[0]));
            row.put("subTotal" + amt, String.valueOf(sub[1]));
            row.put(profit ? "prftDDDet" : "txnDDDet", detail);
            list.add(row);
            total[0] += sub[0];
            total[1] += sub[1];
        });
        List<String> dates = new ArrayList<>(days.keySet());
        Map<String, Object> out = ok();
        out.put("grandTotal" + cnt, String.valueOf(total[0]));
        out.put("grandTotal" + amt, String.valueOf(total[1]));
        out.put("maxDate", dates.isEmpty() ? "" : dates.get(0));
        out.put("minDate", dates.isEmpty() ? "" : dates.get(dates.size() - 1));
        out.put(profit ? "prftDDSubTot" : "txnDDSubTot", list);
        return out;
    }

    /**
     * u/MchtCntMMSubTot (the merchants of productScope; one entered without products is a POS merchant) and
     * u/SpreadCntMMSubTot (the partners): how many joined in each month, newest first, with the day and weekday of each.
     */
    private static Map<String, Object> monthCounts(Ctx c) {
        boolean merchants = c.path.contains("Mcht");
        String scope = c.p("productScope");
        Map<String, List<Object>> months = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> r : c.mine(merchants ? "merchants" : "partners")) {
            String day = compact(r.get("developDate"));
            if (day.length() < 8 || merchants && !scope.isEmpty() && !scope.equals(r.getOrDefault("products", "POS"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(merchants ? "mchtName" : "partnerName", r.get(merchants ? "mbrName" : "masterName"));
            row.put("imgUrl", "");
            row.put("signupTime", day.substring(0, 8));
            row.put("week", String.valueOf("一二三四五六日".charAt(
                    LocalDate.parse(day.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE).getDayOfWeek().getValue() - 1)));
            months.computeIfAbsent(day.substring(0, 6), k -> new ArrayList<>()).add(row);
        }
        List<Object> list = new ArrayList<>();
        months.forEach((month, rows) -> list.add(new LinkedHashMap<>(Map.of("month", month, "num", String.valueOf(rows.size()), "subTotDet", rows))));
        Map<String, Object> out = ok();
        out.put("mmSubTot", list);
        return out;
    }

    /**
     * u/MergeAccountDet: the incomes (+) and withdrawals (−) of the account; u/VasAccountDet: the commissions of the
     * checked card applicants (+) and their withdrawals (−). Newest first.
     */
    private static Map<String, Object> accountDetails(Ctx c) {
        boolean vas = c.path.contains("Vas");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (vas) {
            for (Map<String, Object> a : c.mine("applicants")) {
                if ("1".equals(a.get("checkStatus"))) {
                    rows.add(txn("办卡佣金", "+", commission(a), a.get("checkTime")));
                }
            }
        } else {
            for (Map<String, Object> r : c.mine("incomes")) {
                rows.add(txn(str(r.get("revenueName")), "+", dec(r.get("amount")), r.get("payDate")));
            }
        }
        for (Map<String, Object> w : c.mine(vas ? "vasWithdrawals" : "withdrawals")) {
            rows.add(txn("提现", "-", dec(w.get("amount")), w.get("drawDate")));
        }
        rows.sort((x, y) -> str(y.get("txnTime")).compareTo(str(x.get("txnTime"))));
        Map<String, Object> out = ok();
        out.put(vas ? "vasAccTxnInfo" : "mergeAccTxnInfo", rows);
        return out;
    }

    private static Map<String, Object> txn(String type, String sign, BigDecimal amount, Object time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("txnType", type);
        m.put("addnDdtn", sign);
        m.put("txnAmt", fen(amount));
        m.put("txnTime", (compact(time) + "000000").substring(0, 14));
        return m;
    }

    /** A checked card applicant's commissions: for the sale and for the referral. */
    private static BigDecimal commission(Map<String, Object> applicant) {
        return dec(applicant.get("distSaleBrokAmt")).add(dec(applicant.get("spreadBrokAmt")));
    }

    /** The commissions of the checked card applicants less their withdrawals. */
    private static BigDecimal vasBalance(Ctx c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> a : c.mine("applicants")) {
            sum = "1".equals(a.get("checkStatus")) ? sum.add(commission(a)) : sum;
        }
        for (Map<String, Object> w : c.mine("vasWithdrawals")) {
            sum = sum.subtract(dec(w.get("amount")));
        }
        return sum;
    }

    /**
     * salecr/DistSaleScore and CurrMonthDistSaleScore: the card applicants of month yyyyMM (absent: this month), those
     * checked that month and their commissions, the shares that month and the commission balance.
     */
    private static Map<String, Object> saleScore(Ctx c) {
        String month = c.p("yyyyMM").isEmpty() ? compact(today()).substring(0, 6) : c.p("yyyyMM");
        int applied = 0;
        int checked = 0;
        BigDecimal sale = BigDecimal.ZERO;
        BigDecimal spread = BigDecimal.ZERO;
        for (Map<String, Object> a : c.mine("applicants")) {
            applied += str(a.get("applyTime")).startsWith(month) ? 1 : 0;
            if ("1".equals(a.get("checkStatus")) && str(a.get("checkTime")).startsWith(month)) {
                checked++;
                sale = sale.add(dec(a.get("distSaleBrokAmt")));
                spread = spread.add(dec(a.get("spreadBrokAmt")));
            }
        }
        int shares = 0;
        for (Map<String, Object> s : c.mine("shares")) {
            shares += compact(s.get("createDate")).startsWith(month) ? 1 : 0;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("applyCnt", String.valueOf(applied));
        info.put("checkCnt", String.valueOf(checked));
        info.put("shareCnt", String.valueOf(shares));
        Map<String, Object> brokerage = new LinkedHashMap<>();
        brokerage.put("distSaleBrokAmt", fen(sale));
        brokerage.put("spreadBrokAmt", fen(spread));
        brokerage.put("estBrokAmt", fen(sale.add(spread)));
        Map<String, Object> out = ok();
        out.putAll(info);
        out.putAll(brokerage);
        out.put("distSaleInfo", info);
        out.put("brokAmtInfo", brokerage);
        out.put("currBrokBalance", fen(vasBalance(c)));
        return out;
    }

    /** The MCC codes in the earlier version's three levels: trade (the codes' custom type), type, codes. */
    private static Map<String, Object> mcc(Ctx c) {
        Map<String, Map<String, List<Object>>> trades = new LinkedHashMap<>();
        for (Map<String, Object> m : c.s.coll("mccTypes")) {
            Map<String, Object> custom = c.findMine("customTypes", "customCode", str(m.get("customCode")));
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("code", m.get("code"));
            code.put("name", m.get("name"));
            trades.computeIfAbsent(custom == null ? "" : str(custom.get("customName")), k -> new LinkedHashMap<>())
                    .computeIfAbsent(str(m.get("typeName")), k -> new ArrayList<>()).add(code);
        }
        List<Object> mccInfo = new ArrayList<>();
        trades.forEach((trade, types) -> {
            List<Object> typeList = new ArrayList<>();
            types.forEach((type, codes) -> typeList.add(new LinkedHashMap<>(Map.of("typeName", type, "mcc", codes))));
            mccInfo.add(new LinkedHashMap<>(Map.of("tradeName", trade, "type", typeList)));
        });
        Map<String, Object> out = ok();
        out.put("mccInfo", mccInfo);
        return out;
    }

    // ---- helpers ----

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0000");
        m.put("msg", "成功");
        return m;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split("[,，\\s]+")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static BigDecimal dec(Object o) {
        try {
            return new BigDecimal(str(o).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Yuan (a number or its text) in fen, as the earlier version reads amounts. */
    private static String fen(Object yuan) {
        return (yuan instanceof BigDecimal ? (BigDecimal) yuan : dec(yuan)).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** A date or time with its digits only ("2023-05-18 14:22:10" → "20230518142210"). */
    private static String compact(Object date) {
        return str(date).replaceAll("\\D", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }
}
