/*
 * Builds the top-level index that maps each group name to the class whose loadInto adds that
 * group's paths. The keys are the first path segments used in the group classes:
 * "/withdraw/activity" is found by looking up "withdraw" here and then calling loadInto on
 * ARouter$$Group$$withdraw. Only Class objects are stored, not instances, so a group's route
 * entries are built separately from this index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key here is distinct, so every put adds a new entry. A repeated key would replace the
    // earlier class, because Map.put overwrites. Entries are in alphabetical order of group name,
    // which helps when inserting a new group but does not affect lookup by key.
    routes.put("aboutus", ARouter$$Group$$aboutus.class);
    routes.put("accountbalance", ARouter$$Group$$accountbalance.class);
    routes.put("accountdetail", ARouter$$Group$$accountdetail.class);
    routes.put("addvalue", ARouter$$Group$$addvalue.class);
    routes.put("bindterminal", ARouter$$Group$$bindterminal.class);
    routes.put("bindterminalfirst", ARouter$$Group$$bindterminalfirst.class);
    routes.put("busmerchantbaseinfo", ARouter$$Group$$busmerchantbaseinfo.class);
    routes.put("busmerchantidentityinfo", ARouter$$Group$$busmerchantidentityinfo.class);
    routes.put("busmerchantsetlinfo", ARouter$$Group$$busmerchantsetlinfo.class);
    routes.put("busmerchantuploadidcardphoto", ARouter$$Group$$busmerchantuploadidcardphoto.class);
    routes.put("busmerchantuploadqualify", ARouter$$Group$$busmerchantuploadqualify.class);
    routes.put("busprivateupload", ARouter$$Group$$busprivateupload.class);
    routes.put("casebank", ARouter$$Group$$casebank.class);
    routes.put("casebusiness", ARouter$$Group$$casebusiness.class);
    routes.put("casemerchantsource", ARouter$$Group$$casemerchantsource.class);
    routes.put("changepwd", ARouter$$Group$$changepwd.class);
    routes.put("changesettleinfo", ARouter$$Group$$changesettleinfo.class);
    routes.put("changetradpwd", ARouter$$Group$$changetradpwd.class);
    routes.put("coursecenter", ARouter$$Group$$coursecenter.class);
    routes.put("deliveryaddress", ARouter$$Group$$deliveryaddress.class);
    routes.put("etscanbankcard", ARouter$$Group$$etscanbankcard.class);
    routes.put("etscanidcard", ARouter$$Group$$etscanidcard.class);
    routes.put("feedback", ARouter$$Group$$feedback.class);
    routes.put("fenrunsearch", ARouter$$Group$$fenrunsearch.class);
    routes.put("forgetpaypwd", ARouter$$Group$$forgetpaypwd.class);
    routes.put("forgetpwd", ARouter$$Group$$forgetpwd.class);
    // forgetpwd and forgetpwd1 are distinct keys, each naming its own group class. A path must
    // begin with the exact segment to reach the matching group.
    routes.put("forgetpwd1", ARouter$$Group$$forgetpwd1.class);
    routes.put("forgetpwdnext", ARouter$$Group$$forgetpwdnext.class);
    routes.put("gesturepwd", ARouter$$Group$$gesturepwd.class);
    routes.put("incomedetail", ARouter$$Group$$incomedetail.class);
    routes.put("incomelevel", ARouter$$Group$$incomelevel.class);
    routes.put("indmerchantbaseinfo", ARouter$$Group$$indmerchantbaseinfo.class);
    routes.put("indmerchantsetlinfo", ARouter$$Group$$indmerchantsetlinfo.class);
    routes.put("indmerchantuploadinfo", ARouter$$Group$$indmerchantuploadinfo.class);
    routes.put("inputbankcardinfo", ARouter$$Group$$inputbankcardinfo.class);
    routes.put("inputbaseinfo", ARouter$$Group$$inputbaseinfo.class);
    routes.put("leveldetail", ARouter$$Group$$leveldetail.class);
    routes.put("merchantcount", ARouter$$Group$$merchantcount.class);
    routes.put("merchantinnet", ARouter$$Group$$merchantinnet.class);
    routes.put("merchantnetinfinish", ARouter$$Group$$merchantnetinfinish.class);
    routes.put("merchantsearch", ARouter$$Group$$merchantsearch.class);
    routes.put("merchanttypesecond", ARouter$$Group$$merchanttypesecond.class);
    routes.put("merchanttypethird", ARouter$$Group$$merchanttypethird.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mycard", ARouter$$Group$$mycard.class);
    routes.put("myfollow", ARouter$$Group$$myfollow.class);
    routes.put("myorder", ARouter$$Group$$myorder.class);
    routes.put("myteam", ARouter$$Group$$myteam.class);
    // Group new holds /new/contact, whose second segment is contact instead of activity. Lookup
    // here uses only the first segment.
    routes.put("new", ARouter$$Group$$new.class);
    routes.put("oldpwd", ARouter$$Group$$oldpwd.class);
    routes.put("partnercount", ARouter$$Group$$partnercount.class);
    routes.put("partnermain", ARouter$$Group$$partnermain.class);
    routes.put("personinfo", ARouter$$Group$$personinfo.class);
    routes.put("phonebook", ARouter$$Group$$phonebook.class);
    routes.put("queryterminal", ARouter$$Group$$queryterminal.class);
    routes.put("ranking", ARouter$$Group$$ranking.class);
    // The key regisnternext is spelled the same as the first segment of /regisnternext/activity.
    // Changing either one alone would separate the path from its group class.
    routes.put("regisnternext", ARouter$$Group$$regisnternext.class);
    routes.put("register", ARouter$$Group$$register.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("setloginpwd", ARouter$$Group$$setloginpwd.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("settleinfo", ARouter$$Group$$settleinfo.class);
    // The social class carries three paths, including /social/addvalue, while the addvalue key
    // above names a separate group class. The group a path uses depends only on its first segment.
    routes.put("social", ARouter$$Group$$social.class);
    routes.put("taskcenter", ARouter$$Group$$taskcenter.class);
    routes.put("teamdetail", ARouter$$Group$$teamdetail.class);
    routes.put("teamnum", ARouter$$Group$$teamnum.class);
    routes.put("terminalshopping", ARouter$$Group$$terminalshopping.class);
    routes.put("tradsearch", ARouter$$Group$$tradsearch.class);
    // withdraw, withdrawresult and withdrawsetpwd are separate groups with one route each, so each
    // has its own root key even though the names share a prefix.
    routes.put("withdraw", ARouter$$Group$$withdraw.class);
    routes.put("withdrawresult", ARouter$$Group$$withdrawresult.class);
    routes.put("withdrawsetpwd", ARouter$$Group$$withdrawsetpwd.class);
    routes.put("yesterdayincome", ARouter$$Group$$yesterdayincome.class);
  }
}
