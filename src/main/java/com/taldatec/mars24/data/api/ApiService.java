package com.taldatec.mars24.data.api;

import io.reactivex.Observable;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.bean.AdsObj;
import com.taldatec.mars24.data.bean.AssetsBasicInfo;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.data.bean.Bonus;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.CoinInfo;
import com.taldatec.mars24.data.bean.CoinObj;
import com.taldatec.mars24.data.bean.CollectNum;
import com.taldatec.mars24.data.bean.CommentBean;
import com.taldatec.mars24.data.bean.CommentChildListBean;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.ExchangeBean;
import com.taldatec.mars24.data.bean.FlashObj;
import com.taldatec.mars24.data.bean.GraphBean;
import com.taldatec.mars24.data.bean.ListAssestBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.NewsCollectionObj;
import com.taldatec.mars24.data.bean.NewsDetailBean;
import com.taldatec.mars24.data.bean.NewsObj;
import com.taldatec.mars24.data.bean.NewsTopicBean;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.bean.SearchCoinBean;
import com.taldatec.mars24.data.bean.SearchExchangeBean;
import com.taldatec.mars24.data.bean.UpdateBean;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Parameter keys are not uniform in case, so copy each key from a method of the same endpoint
 * family rather than normalizing it. The user id goes out as "passportId" in market, asset, news
 * and account-detail calls, but as "passportid" in flash, password, profile and bonus calls.
 * Paging is "currentpage"/"pagesize" in getCoinExchanges, "page" in searchNews and
 * "currentPage"/"pageSize" elsewhere. The graph end time is "To" and the recommend flag is
 * "Recommend".
 */
public interface ApiService {

    /***************************************市场***************************************/

    /**
     * 币种排行
     *
     * @param body 请求体
     */
    @POST(value = "market/coin/querycoins")
    Observable<BaseResult<CoinObj>> queryCoins(@retrofit2.http.Body RequestBody body);

    /**
     * 币种信息
     *
     * @param coinId 币种id
     */
    @FormUrlEncoded
    @POST(value = "market/coin/queryinfo")
    Observable<BaseResult<CoinInfo>> getCoinInfo(@retrofit2.http.Field(value = "coinid") String coinId,
                                        @retrofit2.http.Field(value = "passportId") String passportId);

    /**
     * 币种信息（单独价格）
     *
     * @param coinId 币种id
     */
    @FormUrlEncoded
    @POST(value = "market/coin/queryprice")
    Observable<BaseResult<CoinInfo>> getCoinPrice(@retrofit2.http.Field(value = "coinid") String coinId);

    /**
     * K线图
     *
     * @param coinId   币种id
     * @param fromTime 开始时间
     * @param toTime   结束时间
     */
    @FormUrlEncoded
    @POST(value = "market/coin/graph")
    Observable<BaseResult<GraphBean>> getCoinGraph(@retrofit2.http.Field(value = "coinid") String coinId,
                                            @retrofit2.http.Field(value = "from") long fromTime, @retrofit2.http.Field(value = "To") long toTime);

    /**
     * 币种交易所
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param coinId      id
     */
    @FormUrlEncoded
    @POST(value = "market/coin/exchange")
    Observable<BaseResult<ExchangeBean>> getCoinExchanges(@retrofit2.http.Field(value = "currentpage") int currentPage,
                                                 @retrofit2.http.Field(value = "pagesize") int pageSize,
                                                 @retrofit2.http.Field(value = "coinid") String coinId);

    /**
     * 币种收藏与取消
     *
     * @param coinId     币种id
     * @param state      状态
     * @param userId     用户id
     * @param token      令牌
     */
    @FormUrlEncoded
    @POST(value = "market/coin/addcollect")
    Observable<BaseResult<String>> addCoinCollect(@retrofit2.http.Field(value = "coinId") String coinId,
                                           @retrofit2.http.Field(value = "status") int state, @retrofit2.http.Field(value = "passportId") String userId,
                                           @retrofit2.http.Field(value = "token") String token);
    /**
     * 推荐币种
     */
    @GET(value = "market/coin/recommend/list")
    Observable<BaseResult<List<Coin>>> getRecommendCoins();

    /**
     * 金融利率
     */
    @POST(value = "market/coin/financerate")
    Observable<BaseResult<RateBean>> getFinanceRate();

    /***************************************资产***************************************/

    /**
     * 获取持有币种列表
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/list")
    Observable<BaseResult<ListAssestBean>> getAssetCoinList(@retrofit2.http.Field(value = "passportId") String userId);

    /**
     * 搜索币种
     *
     * @param name        币种名
     * @param currentPage 页码
     * @param pageSize    页容量
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/search")
    Observable<BaseResult<SearchCoinBean>> searchCoinAssets(@retrofit2.http.Field(value = "coinName") String name,
                                                          @retrofit2.http.Field(value = "currentPage") int currentPage,
                                                          @retrofit2.http.Field(value = "pageSize") int pageSize);

    /**
     * 获取用户的交易所组合
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST(value = "market/assets/exchange/user")
    Observable<BaseResult<List<Coin>>> getUserExchangeList(@retrofit2.http.Field(value = "passportId") String userId);

    /**
     * 搜索交易所
     *
     * @param coinId      币种id
     * @param name        交易所名
     * @param currentPage 页码
     * @param pageSize    每页条目数量
     */
    @FormUrlEncoded
    @POST(value = "market/assets/exchange/search")
    Observable<BaseResult<SearchExchangeBean>> searchExchanges(@retrofit2.http.Field(value = "coinId") String coinId,
                                                          @retrofit2.http.Field(value = "name") String name,
                                                          @retrofit2.http.Field(value = "currentPage") int currentPage,
                                                          @retrofit2.http.Field(value = "pageSize") int pageSize);

    /**
     * 删除资产币种
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/del")
    Observable<BaseResult> deleteAssetCoin(@retrofit2.http.Field(value = "id") String id, @retrofit2.http.Field(value = "passportId") String userId, @retrofit2.http.Field(value = "token") String token);

    /**
     * 更新资产币种
     *
     * @param userId       用户id
     * @param token        令牌
     * @param coinId       币种id
     * @param coinSymbol   币种符号
     * @param ownAmount    持有数量
     * @param buyPrice     购入价格
     * @param des          描述
     * @param exchangeId   交易所名
     * @param exchangeUnit 交易所单位
     * @param type         模式
     * @param buyTime      购入时间
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/update")
    Observable<BaseResult> updateAssetCoin(@retrofit2.http.Field(value = "id") String id, @retrofit2.http.Field(value = "passportId") String userId,
                                      @retrofit2.http.Field(value = "token") String token, @retrofit2.http.Field(value = "coinId") String coinId, @retrofit2.http.Field(value = "symbol") String coinSymbol,
                                      @retrofit2.http.Field(value = "num") String ownAmount, @retrofit2.http.Field(value = "price") String buyPrice,
                                      @retrofit2.http.Field(value = "description") String des, @retrofit2.http.Field(value = "exchangeName") String exchangeId,
                                      @retrofit2.http.Field(value = "unit") String exchangeUnit, @retrofit2.http.Field(value = "mode") String type,
                                      @retrofit2.http.Field(value = "buyTime") String buyTime);

    /**
     * 资产收益
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/income")
    Observable<BaseResult<AssetsInfo>> getAssetIncome(@retrofit2.http.Field(value = "id") String id,
                                                           @retrofit2.http.Field(value = "passportId") String userId,
                                                           @retrofit2.http.Field(value = "token") String token);
    /**
     * 资产基本信息
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/basis")
    Observable<BaseResult<AssetsBasicInfo>> getAssetBasicInfo(@retrofit2.http.Field(value = "id") String id,
                                                        @retrofit2.http.Field(value = "passportId") String userId,
                                                        @retrofit2.http.Field(value = "token") String token);

    /**
     * 增加资产币种
     *
     * @param userId       用户id
     * @param token        令牌
     * @param coinId       币种id
     * @param coinSymbol   币种符号
     * @param ownAmount    持有数量
     * @param buyPrice     购入价格
     * @param des          描述
     * @param exchangeId   交易所名
     * @param exchangeUnit 交易所单位
     * @param type         模式
     * @param buyTime      购入时间
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/add")
    Observable<BaseResult> addAssetCoin(@retrofit2.http.Field(value = "passportId") String userId,
                                    @retrofit2.http.Field(value = "token") String token, @retrofit2.http.Field(value = "coinId") String coinId, @retrofit2.http.Field(value = "symbol") String coinSymbol,
                                    @retrofit2.http.Field(value = "num") String ownAmount, @retrofit2.http.Field(value = "price") String buyPrice, @retrofit2.http.Field(value = "description") String des,
                                    @retrofit2.http.Field(value = "exchangeName") String exchangeId, @retrofit2.http.Field(value = "unit") String exchangeUnit,
                                    @retrofit2.http.Field(value = "mode") String type, @retrofit2.http.Field(value = "buyTime") String buyTime);

    /**
     * 获取热门币种
     *
     * @param count 获取条目数
     */
    @FormUrlEncoded
    @POST(value = "market/assets/coin/hot")
    Observable<BaseResult<List<Coin>>> getHotCoinAssets(@retrofit2.http.Field(value = "count") int count);

    /**
     * 获取热门交易所
     *
     * @param count 获取条目数
     */
    @FormUrlEncoded
    @POST(value = "market/assets/exchange/hot")
    Observable<BaseResult<List<Coin>>> getHotExchanges(@retrofit2.http.Field(value = "count") int count);

    /***************************************资讯***************************************/

    /**
     * 获取新闻列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param channelId   频道id
     * @param isRecommend   是否推荐
     * @param refreshTime 刷新时间
     */
    @FormUrlEncoded
    @POST(value = "info/news/shownews")
    Observable<BaseResult<NewsObj>> getNewsList(@retrofit2.http.Field(value = "currentPage") int currentPage,
                                             @retrofit2.http.Field(value = "pageSize") int pageSize,
                                             @retrofit2.http.Field(value = "channelId") int channelId,
                                             @retrofit2.http.Field(value = "Recommend") int isRecommend,
                                             @retrofit2.http.Field(value = "refreshTime") long refreshTime);

    /**
     * 获取推荐新闻列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param channelId   频道id
     * @param isRecommend 推荐
     */
    @FormUrlEncoded
    @POST(value = "info/news/shownews")
    Observable<BaseResult<NewsObj>> getRecommendNews(@retrofit2.http.Field(value = "currentPage") int currentPage,
                                                @retrofit2.http.Field(value = "pageSize") int pageSize, @retrofit2.http.Field(value = "channelId") int channelId,
                                                @retrofit2.http.Field(value = "Recommend") int isRecommend);

    /**
     * 新闻详情
     *
     * @param id        新闻id
     * @param channelId 频道id
     * @param userId    用户id
     * @param token     令牌
     */
    @FormUrlEncoded
    @POST(value = "info/news/getbyid")
    Observable<BaseResult<NewsDetailBean>>
    getNewsDetail(@retrofit2.http.Field(value = "id") String id, @retrofit2.http.Field(value = "channelId") int channelId,
                  @retrofit2.http.Field(value = "passportId") String userId,
                  @retrofit2.http.Field(value = "token") String token);

    /**
     * 收藏新闻
     *
     * @param id      新闻id
     * @param userId  用户id
     * @param token   令牌
     * @param operate 状态
     */
    @FormUrlEncoded
    @POST(value = "info/news/collect")
    Observable<BaseResult<String>> collectNews(@retrofit2.http.Field(value = "newsId") String id,
                                                     @retrofit2.http.Field(value = "passportId") String userId,
                                                     @retrofit2.http.Field(value = "token") String token,
                                                     @retrofit2.http.Field(value = "status") int operate);

    /**
     * 取消新闻收藏
     *
     * @param id     新闻id
     * @param userId 用户id
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "info/news/cancelcollect")
    Observable<BaseResult<String>> cancelNewsCollect(@retrofit2.http.Field(value = "newsIds") String id,
                                               @retrofit2.http.Field(value = "passportId") String userId,
                                               @retrofit2.http.Field(value = "token") String token);

    /**
     * 新闻收藏列表
     *
     * @param userId      用户id
     * @param token       令牌
     * @param currentPage 当前页码
     * @param pageSize    每页条目数量
     */
    @FormUrlEncoded
    @POST(value = "info/news/collectlist")
    Observable<BaseResult<NewsCollectionObj>> getNewsCollectList(@retrofit2.http.Field(value = "passportId") String userId,
                                                               @retrofit2.http.Field(value = "token") String token,
                                                               @retrofit2.http.Field(value = "currentPage") int currentPage, @retrofit2.http.Field(value = "pageSize") int pageSize);

    /**
     * 快讯列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param queryTime   刷新时间
     * @param userId      用户id
     */
    @FormUrlEncoded
    @POST(value = "info/lives/showlives")
    Observable<BaseResult<FlashObj>> getLiveFlashList(@retrofit2.http.Field(value = "currentPage") int currentPage,
                                             @retrofit2.http.Field(value = "pageSize") int pageSize,
                                             @retrofit2.http.Field(value = "queryTime") Long queryTime,
                                             @retrofit2.http.Field(value = "passportid") String userId);

    /**
     * 快讯点赞或踩
     *
     * @param id     快讯id
     * @param userId 用户id
     * @param link   状态
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "info/lives/upordown")
    Observable<BaseResult<String>> upOrDownLive(@retrofit2.http.Field(value = "id") String id, @retrofit2.http.Field(value = "passportid") String userId,
                                          @retrofit2.http.Field(value = "status") int link, @retrofit2.http.Field(value = "token") String token);

    /**
     * 评论列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param id          文章id
     */
    @FormUrlEncoded
    @POST(value = "info/comment/getbyarticle")
    Observable<BaseResult<CommentBean>> getArticleComments(@retrofit2.http.Field(value = "currentPage") int currentPage,
                                                        @retrofit2.http.Field(value = "pageSize") int pageSize, @retrofit2.http.Field(value = "id") String id);

    /**
     * 评论文章
     *
     * @param id       文章id
     * @param content  评论内容
     * @param userId   用户id
     * @param nickname 用户昵称
     * @param token    令牌
     */
    @FormUrlEncoded
    @POST(value = "info/comment/add")
    Observable<BaseResult<CommentContentBean>> addComment(@retrofit2.http.Field(value = "targetId") String id,
                                                              @retrofit2.http.Field(value = "content") String content, @retrofit2.http.Field(value = "userId") String userId,
                                                              @retrofit2.http.Field(value = "userNickName") String nickname, @retrofit2.http.Field(value = "token") String token);

    /**
     * 评论回复
     *
     * @param id       文章id
     * @param content  评论内容
     * @param userId   用户id
     * @param nickname 用户昵称
     * @param token    令牌
     * @param pid      父评论id
     */
    @FormUrlEncoded
    @POST(value = "info/comment/reply")
    Observable<BaseResult<CommentChildListBean>> replyComment(@retrofit2.http.Field(value = "targetId") String id,
                                                            @retrofit2.http.Field(value = "content") String content, @retrofit2.http.Field(value = "userId") String userId,
                                                            @retrofit2.http.Field(value = "userNickName") String nickname, @retrofit2.http.Field(value = "token") String token,
                                                            @retrofit2.http.Field(value = "pid") String pid);

    /**
     * 专题列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     */
    @FormUrlEncoded
    @POST(value = "info/topic/list")
    Observable<BaseResult<NewsTopicBean>> getTopicList(@retrofit2.http.Field(value = "currentPage") int currentPage,
                                            @retrofit2.http.Field(value = "pageSize") int pageSize);

    /**
     * 专题内容详情
     *
     * @param type        类型
     * @param id          专题id
     * @param currentPage 页码
     * @param pageSize    页容量
     */
    @FormUrlEncoded
    @POST(value = "info/topic/topicdetail")
    Observable<BaseResult<NewsObj>> getTopicDetail(@retrofit2.http.Field(value = "type") int type,
                                          @retrofit2.http.Field(value = "id") String id, @retrofit2.http.Field(value = "currentPage") int currentPage,
                                          @retrofit2.http.Field(value = "pageSize") int pageSize);

    /**
     * 专题内容详情（原始数据）
     *
     * @param type        类型
     * @param id          专题id
     */
    @FormUrlEncoded
    @POST(value = "info/topic/topicdetail")
    Observable<BaseResult<String>> getTopicDetailRaw(@retrofit2.http.Field(value = "type") int type,
                                            @retrofit2.http.Field(value = "id") String id);

    /**
     * 获取热门关键字
     *
     * @param count 需要的词条数
     */
    @FormUrlEncoded
    @POST(value = "info/news/gethotkey")
    Observable<BaseResult<List<String>>> getHotNewsKeywords(@retrofit2.http.Field(value = "count") int count);

    /**
     * 搜索新闻
     *
     * @param page     页码
     * @param pageSize 页容量
     * @param keyWords 关键字
     */
    @FormUrlEncoded
    @POST(value = "info/news/search")
    Observable<BaseResult<NewsObj>> searchNews(@retrofit2.http.Field(value = "page") int page,
                                          @retrofit2.http.Field(value = "pageSize") int pageSize, @retrofit2.http.Field(value = "q") String keyWords);

    /**
     * 获取广告列表
     *
     * @param adPlace 位置
     */
    @FormUrlEncoded
    @POST(value = "info/ad/showad")
    Observable<BaseResult<AdsObj>> getAd(@retrofit2.http.Field(value = "type") int isLogin, @retrofit2.http.Field(value = "adPlace") String
            adPlace);

    /***************************************用户***************************************/

    /**
     * 登录接口
     *
     * @param body 请求体
     */
    @POST(value = "user/login")
    Observable<BaseResult<LocalUser>> login(@retrofit2.http.Body RequestBody body);

    /**
     * 发送验证码
     *
     * @param code     国家和地区编号(中国是86)
     * @param userName 手机号
     * @param type     验证类型
     */
    @FormUrlEncoded
    @POST(value = "account/getverifcode")
    Observable<BaseResult<String>> requestVerifCode(@retrofit2.http.Field(value = "countrycode") String code,
                                                        @retrofit2.http.Field(value = "phonenum") String userName,
                                                        @retrofit2.http.Field(value = "verifcategory") int type, @retrofit2.http.Field(value = "graphcode") String graphcode);

    /**
     * 用户注册
     *
     * @param userName   手机号
     * @param pwd        密码
     * @param nickname   昵称
     * @param code       验证码
     * @param authKey    验证类型
     * @param inviteCode 邀请码
     */
    @FormUrlEncoded
    @POST(value = "account/register")
    Observable<BaseResult<Integer>> registerAccount(@retrofit2.http.Field(value = "phonenum") String userName,
                                               @retrofit2.http.Field(value = "password") String pwd, @retrofit2.http.Field(value = "nickName") String nickname,
                                               @retrofit2.http.Field(value = "verifcode") String code, @retrofit2.http.Field(value = "verifcategory") int authKey,
                                               @retrofit2.http.Field(value = "inviteCode") String inviteCode);

    /**
     * 找回密码
     *
     * @param userName 手机号
     * @param pwd      密码
     * @param code     验证码
     * @param authKey  验证类型
     */
    @FormUrlEncoded
    @POST(value = "account/getbackuserpw")
    Observable<BaseResult<String>> getBackPassword(@retrofit2.http.Field(value = "phonenum") String userName,
                                                           @retrofit2.http.Field(value = "password") String pwd, @retrofit2.http.Field(value = "verifcode") String code,
                                                           @retrofit2.http.Field(value = "verifcategory") int authKey);

    /**
     * 更新密码
     *
     * @param userId 用户id
     * @param token  令牌
     * @param newPwd 新密码
     * @param oldPwd 原密码
     */
    @FormUrlEncoded
    @POST(value = "account/updateuserpw")
    Observable<BaseResult<String>> updateUserPassword(@retrofit2.http.Field(value = "passportid") String userId, @retrofit2.http.Field(value = "token") String token, @retrofit2.http.Field(value = "password") String newPwd,
                                              @retrofit2.http.Field(value = "oldpassword") String oldPwd);

    /**
     * 更新简介
     *
     * @param userId 用户id
     * @param token  令牌
     * @param des    简介
     */
    @FormUrlEncoded
    @POST(value = "account/updateintroduce")
    Observable<BaseResult<String>> updateIntroduce(@retrofit2.http.Field(value = "passportid") String userId, @retrofit2.http.Field(value = "token") String token, @retrofit2.http.Field(value = "introduce") String des);

    /**
     * 更新用户头像
     *
     * @param userId 用户id
     * @param token  令牌
     * @param url    图片链接
     */
    @FormUrlEncoded
    @POST(value = "account/updateusericon")
    Observable<BaseResult<String>> updateUserIcon(@retrofit2.http.Field(value = "passportid") String userId,
                                                          @retrofit2.http.Field(value = "token") String token, @retrofit2.http.Field(value = "url") String url);

    /**
     * 账号登录
     *
     * @param userName 用户名
     * @param pwd      密码
     */
    @FormUrlEncoded
    @POST(value = "account/login")
    Observable<BaseResult<LocalUser>> loginAccount(@retrofit2.http.Field(value = "phonenum") String userName,
                                                       @retrofit2.http.Field(value = "password") String pwd);

    /**
     * 更新昵称
     *
     * @param userId 用户id
     * @param token  令牌
     * @param nick   昵称
     */
    @FormUrlEncoded
    @POST(value = "account/updateusernick")
    Observable<BaseResult<String>> updateUserNick(@retrofit2.http.Field(value = "passportid") String userId,
                                                          @retrofit2.http.Field(value = "token") String token, @retrofit2.http.Field(value = "nickName") String nick);

    /**
     * 用户中心信息
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "account/showDetailInfo")
    Observable<BaseResult<CollectNum>> getUserDetailInfo(@retrofit2.http.Field(value = "passportId") String userId,
                                                      @retrofit2.http.Field(value = "token") String token);

    /**
     * 上传图片
     *
     * @param body 请求体
     */
    @POST(value = "mgr/picture/upload")
    Observable<BaseResult> uploadPicture(@retrofit2.http.Body RequestBody body);

    /**
     * 检测版本
     *
     * @param version 版本名
     * @param channel 应用类型
     * @param code 版本号
     */
    @FormUrlEncoded
    @POST(value = "mgr/app/version/judge")
    Observable<BaseResult<UpdateBean>> judgeAppVersion(@retrofit2.http.Field(value = "version") String version,
                                                        @retrofit2.http.Field(value = "appType") String channel, @retrofit2.http.Field(value = "build") int code);

    /***************************************生命币***************************************/

    /**
     * 用户生命币
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "bonus/userbonus")
    Observable<BaseResult<Bonus>> getUserBonus(@retrofit2.http.Field(value = "passportid") String userId,
                                                        @retrofit2.http.Field(value = "token") String token);

    /**
     * 签到
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @FormUrlEncoded
    @POST(value = "bonus/signin")
    Observable<BaseResult<Integer>> signIn(@retrofit2.http.Field(value = "passportid") String userId,
                                                        @retrofit2.http.Field(value = "token") String token);
    /**
     * 生命币增加
     *
     * @param type   类型
     * @param id     用户id
     * @param newsId 目标id
     */
    @FormUrlEncoded
    @POST(value = "bonus/increase")
    Observable<BaseResult<Integer>> increaseBonus(@retrofit2.http.Field(value = "type") int type,
                                          @retrofit2.http.Field(value = "passportid") String id, @retrofit2.http.Field(value = "targetId") String newsId);
}
