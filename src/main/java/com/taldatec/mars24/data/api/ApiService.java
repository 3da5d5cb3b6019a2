package com.taldatec.mars24.data.api;

import a.a.f_2;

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

import d.c.e_2;
import d.c.f;
import d.c.o;

import java.util.List;

import okhttp3.ab;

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
    @o(rn = "market/coin/querycoins")
    f_2<BaseResult<CoinObj>> queryCoins(@d.c.a_2 ab body);

    /**
     * 币种信息
     *
     * @param coinId 币种id
     */
    @e_2
    @o(rn = "market/coin/queryinfo")
    f_2<BaseResult<CoinInfo>> getCoinInfo(@d.c.c_2(rn = "coinid") String coinId,
                                        @d.c.c_2(rn = "passportId") String passportId);

    /**
     * 币种信息（单独价格）
     *
     * @param coinId 币种id
     */
    @e_2
    @o(rn = "market/coin/queryprice")
    f_2<BaseResult<CoinInfo>> getCoinPrice(@d.c.c_2(rn = "coinid") String coinId);

    /**
     * K线图
     *
     * @param coinId   币种id
     * @param fromTime 开始时间
     * @param toTime   结束时间
     */
    @e_2
    @o(rn = "market/coin/graph")
    f_2<BaseResult<GraphBean>> getCoinGraph(@d.c.c_2(rn = "coinid") String coinId,
                                            @d.c.c_2(rn = "from") long fromTime, @d.c.c_2(rn = "To") long toTime);

    /**
     * 币种交易所
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param coinId      id
     */
    @e_2
    @o(rn = "market/coin/exchange")
    f_2<BaseResult<ExchangeBean>> getCoinExchanges(@d.c.c_2(rn = "currentpage") int currentPage,
                                                 @d.c.c_2(rn = "pagesize") int pageSize,
                                                 @d.c.c_2(rn = "coinid") String coinId);

    /**
     * 币种收藏与取消
     *
     * @param coinId     币种id
     * @param state      状态
     * @param userId     用户id
     * @param token      令牌
     */
    @e_2
    @o(rn = "market/coin/addcollect")
    f_2<BaseResult<String>> addCoinCollect(@d.c.c_2(rn = "coinId") String coinId,
                                           @d.c.c_2(rn = "status") int state, @d.c.c_2(rn = "passportId") String userId,
                                           @d.c.c_2(rn = "token") String token);
    /**
     * 推荐币种
     */
    @f(rn = "market/coin/recommend/list")
    f_2<BaseResult<List<Coin>>> getRecommendCoins();

    /**
     * 金融利率
     */
    @o(rn = "market/coin/financerate")
    f_2<BaseResult<RateBean>> getFinanceRate();

    /***************************************资产***************************************/

    /**
     * 获取持有币种列表
     *
     * @param userId 用户id
     */
    @e_2
    @o(rn = "market/assets/coin/list")
    f_2<BaseResult<ListAssestBean>> getAssetCoinList(@d.c.c_2(rn = "passportId") String userId);

    /**
     * 搜索币种
     *
     * @param name        币种名
     * @param currentPage 页码
     * @param pageSize    页容量
     */
    @e_2
    @o(rn = "market/assets/coin/search")
    f_2<BaseResult<SearchCoinBean>> searchCoinAssets(@d.c.c_2(rn = "coinName") String name,
                                                          @d.c.c_2(rn = "currentPage") int currentPage,
                                                          @d.c.c_2(rn = "pageSize") int pageSize);

    /**
     * 获取用户的交易所组合
     *
     * @param userId 用户id
     */
    @e_2
    @o(rn = "market/assets/exchange/user")
    f_2<BaseResult<List<Coin>>> getUserExchangeList(@d.c.c_2(rn = "passportId") String userId);

    /**
     * 搜索交易所
     *
     * @param coinId      币种id
     * @param name        交易所名
     * @param currentPage 页码
     * @param pageSize    每页条目数量
     */
    @e_2
    @o(rn = "market/assets/exchange/search")
    f_2<BaseResult<SearchExchangeBean>> searchExchanges(@d.c.c_2(rn = "coinId") String coinId,
                                                          @d.c.c_2(rn = "name") String name,
                                                          @d.c.c_2(rn = "currentPage") int currentPage,
                                                          @d.c.c_2(rn = "pageSize") int pageSize);

    /**
     * 删除资产币种
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @e_2
    @o(rn = "market/assets/coin/del")
    f_2<BaseResult> deleteAssetCoin(@d.c.c_2(rn = "id") String id, @d.c.c_2(rn = "passportId") String userId, @d.c.c_2(rn = "token") String token);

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
    @e_2
    @o(rn = "market/assets/coin/update")
    f_2<BaseResult> updateAssetCoin(@d.c.c_2(rn = "id") String id, @d.c.c_2(rn = "passportId") String userId,
                                      @d.c.c_2(rn = "token") String token, @d.c.c_2(rn = "coinId") String coinId, @d.c.c_2(rn = "symbol") String coinSymbol,
                                      @d.c.c_2(rn = "num") String ownAmount, @d.c.c_2(rn = "price") String buyPrice,
                                      @d.c.c_2(rn = "description") String des, @d.c.c_2(rn = "exchangeName") String exchangeId,
                                      @d.c.c_2(rn = "unit") String exchangeUnit, @d.c.c_2(rn = "mode") String type,
                                      @d.c.c_2(rn = "buyTime") String buyTime);

    /**
     * 资产收益
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @e_2
    @o(rn = "market/assets/coin/income")
    f_2<BaseResult<AssetsInfo>> getAssetIncome(@d.c.c_2(rn = "id") String id,
                                                           @d.c.c_2(rn = "passportId") String userId,
                                                           @d.c.c_2(rn = "token") String token);
    /**
     * 资产基本信息
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @e_2
    @o(rn = "market/assets/coin/basis")
    f_2<BaseResult<AssetsBasicInfo>> getAssetBasicInfo(@d.c.c_2(rn = "id") String id,
                                                        @d.c.c_2(rn = "passportId") String userId,
                                                        @d.c.c_2(rn = "token") String token);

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
    @e_2
    @o(rn = "market/assets/coin/add")
    f_2<BaseResult> addAssetCoin(@d.c.c_2(rn = "passportId") String userId,
                                    @d.c.c_2(rn = "token") String token, @d.c.c_2(rn = "coinId") String coinId, @d.c.c_2(rn = "symbol") String coinSymbol,
                                    @d.c.c_2(rn = "num") String ownAmount, @d.c.c_2(rn = "price") String buyPrice, @d.c.c_2(rn = "description") String des,
                                    @d.c.c_2(rn = "exchangeName") String exchangeId, @d.c.c_2(rn = "unit") String exchangeUnit,
                                    @d.c.c_2(rn = "mode") String type, @d.c.c_2(rn = "buyTime") String buyTime);

    /**
     * 获取热门币种
     *
     * @param count 获取条目数
     */
    @e_2
    @o(rn = "market/assets/coin/hot")
    f_2<BaseResult<List<Coin>>> getHotCoinAssets(@d.c.c_2(rn = "count") int count);

    /**
     * 获取热门交易所
     *
     * @param count 获取条目数
     */
    @e_2
    @o(rn = "market/assets/exchange/hot")
    f_2<BaseResult<List<Coin>>> getHotExchanges(@d.c.c_2(rn = "count") int count);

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
    @e_2
    @o(rn = "info/news/shownews")
    f_2<BaseResult<NewsObj>> getNewsList(@d.c.c_2(rn = "currentPage") int currentPage,
                                             @d.c.c_2(rn = "pageSize") int pageSize,
                                             @d.c.c_2(rn = "channelId") int channelId,
                                             @d.c.c_2(rn = "Recommend") int isRecommend,
                                             @d.c.c_2(rn = "refreshTime") long refreshTime);

    /**
     * 获取推荐新闻列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param channelId   频道id
     * @param isRecommend 推荐
     */
    @e_2
    @o(rn = "info/news/shownews")
    f_2<BaseResult<NewsObj>> getRecommendNews(@d.c.c_2(rn = "currentPage") int currentPage,
                                                @d.c.c_2(rn = "pageSize") int pageSize, @d.c.c_2(rn = "channelId") int channelId,
                                                @d.c.c_2(rn = "Recommend") int isRecommend);

    /**
     * 新闻详情
     *
     * @param id        新闻id
     * @param channelId 频道id
     * @param userId    用户id
     * @param token     令牌
     */
    @e_2
    @o(rn = "info/news/getbyid")
    f_2<BaseResult<NewsDetailBean>>
    getNewsDetail(@d.c.c_2(rn = "id") String id, @d.c.c_2(rn = "channelId") int channelId,
                  @d.c.c_2(rn = "passportId") String userId,
                  @d.c.c_2(rn = "token") String token);

    /**
     * 收藏新闻
     *
     * @param id      新闻id
     * @param userId  用户id
     * @param token   令牌
     * @param operate 状态
     */
    @e_2
    @o(rn = "info/news/collect")
    f_2<BaseResult<String>> collectNews(@d.c.c_2(rn = "newsId") String id,
                                                     @d.c.c_2(rn = "passportId") String userId,
                                                     @d.c.c_2(rn = "token") String token,
                                                     @d.c.c_2(rn = "status") int operate);

    /**
     * 取消新闻收藏
     *
     * @param id     新闻id
     * @param userId 用户id
     * @param token  令牌
     */
    @e_2
    @o(rn = "info/news/cancelcollect")
    f_2<BaseResult<String>> cancelNewsCollect(@d.c.c_2(rn = "newsIds") String id,
                                               @d.c.c_2(rn = "passportId") String userId,
                                               @d.c.c_2(rn = "token") String token);

    /**
     * 新闻收藏列表
     *
     * @param userId      用户id
     * @param token       令牌
     * @param currentPage 当前页码
     * @param pageSize    每页条目数量
     */
    @e_2
    @o(rn = "info/news/collectlist")
    f_2<BaseResult<NewsCollectionObj>> getNewsCollectList(@d.c.c_2(rn = "passportId") String userId,
                                                               @d.c.c_2(rn = "token") String token,
                                                               @d.c.c_2(rn = "currentPage") int currentPage, @d.c.c_2(rn = "pageSize") int pageSize);

    /**
     * 快讯列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param queryTime   刷新时间
     * @param userId      用户id
     */
    @e_2
    @o(rn = "info/lives/showlives")
    f_2<BaseResult<FlashObj>> getLiveFlashList(@d.c.c_2(rn = "currentPage") int currentPage,
                                             @d.c.c_2(rn = "pageSize") int pageSize,
                                             @d.c.c_2(rn = "queryTime") Long queryTime,
                                             @d.c.c_2(rn = "passportid") String userId);

    /**
     * 快讯点赞或踩
     *
     * @param id     快讯id
     * @param userId 用户id
     * @param link   状态
     * @param token  令牌
     */
    @e_2
    @o(rn = "info/lives/upordown")
    f_2<BaseResult<String>> upOrDownLive(@d.c.c_2(rn = "id") String id, @d.c.c_2(rn = "passportid") String userId,
                                          @d.c.c_2(rn = "status") int link, @d.c.c_2(rn = "token") String token);

    /**
     * 评论列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     * @param id          文章id
     */
    @e_2
    @o(rn = "info/comment/getbyarticle")
    f_2<BaseResult<CommentBean>> getArticleComments(@d.c.c_2(rn = "currentPage") int currentPage,
                                                        @d.c.c_2(rn = "pageSize") int pageSize, @d.c.c_2(rn = "id") String id);

    /**
     * 评论文章
     *
     * @param id       文章id
     * @param content  评论内容
     * @param userId   用户id
     * @param nickname 用户昵称
     * @param token    令牌
     */
    @e_2
    @o(rn = "info/comment/add")
    f_2<BaseResult<CommentContentBean>> addComment(@d.c.c_2(rn = "targetId") String id,
                                                              @d.c.c_2(rn = "content") String content, @d.c.c_2(rn = "userId") String userId,
                                                              @d.c.c_2(rn = "userNickName") String nickname, @d.c.c_2(rn = "token") String token);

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
    @e_2
    @o(rn = "info/comment/reply")
    f_2<BaseResult<CommentChildListBean>> replyComment(@d.c.c_2(rn = "targetId") String id,
                                                            @d.c.c_2(rn = "content") String content, @d.c.c_2(rn = "userId") String userId,
                                                            @d.c.c_2(rn = "userNickName") String nickname, @d.c.c_2(rn = "token") String token,
                                                            @d.c.c_2(rn = "pid") String pid);

    /**
     * 专题列表
     *
     * @param currentPage 页码
     * @param pageSize    页容量
     */
    @e_2
    @o(rn = "info/topic/list")
    f_2<BaseResult<NewsTopicBean>> getTopicList(@d.c.c_2(rn = "currentPage") int currentPage,
                                            @d.c.c_2(rn = "pageSize") int pageSize);

    /**
     * 专题内容详情
     *
     * @param type        类型
     * @param id          专题id
     * @param currentPage 页码
     * @param pageSize    页容量
     */
    @e_2
    @o(rn = "info/topic/topicdetail")
    f_2<BaseResult<NewsObj>> getTopicDetail(@d.c.c_2(rn = "type") int type,
                                          @d.c.c_2(rn = "id") String id, @d.c.c_2(rn = "currentPage") int currentPage,
                                          @d.c.c_2(rn = "pageSize") int pageSize);

    /**
     * 专题内容详情（原始数据）
     *
     * @param type        类型
     * @param id          专题id
     */
    @e_2
    @o(rn = "info/topic/topicdetail")
    f_2<BaseResult<String>> getTopicDetailRaw(@d.c.c_2(rn = "type") int type,
                                            @d.c.c_2(rn = "id") String id);

    /**
     * 获取热门关键字
     *
     * @param count 需要的词条数
     */
    @e_2
    @o(rn = "info/news/gethotkey")
    f_2<BaseResult<List<String>>> getHotNewsKeywords(@d.c.c_2(rn = "count") int count);

    /**
     * 搜索新闻
     *
     * @param page     页码
     * @param pageSize 页容量
     * @param keyWords 关键字
     */
    @e_2
    @o(rn = "info/news/search")
    f_2<BaseResult<NewsObj>> searchNews(@d.c.c_2(rn = "page") int page,
                                          @d.c.c_2(rn = "pageSize") int pageSize, @d.c.c_2(rn = "q") String keyWords);

    /**
     * 获取广告列表
     *
     * @param adPlace 位置
     */
    @e_2
    @o(rn = "info/ad/showad")
    f_2<BaseResult<AdsObj>> getAd(@d.c.c_2(rn = "type") int isLogin, @d.c.c_2(rn = "adPlace") String
            adPlace);

    /***************************************用户***************************************/

    /**
     * 登录接口
     *
     * @param body 请求体
     */
    @o(rn = "user/login")
    f_2<BaseResult<LocalUser>> login(@d.c.a_2 ab body);

    /**
     * 发送验证码
     *
     * @param code     国家和地区编号(中国是86)
     * @param userName 手机号
     * @param type     验证类型
     */
    @e_2
    @o(rn = "account/getverifcode")
    f_2<BaseResult<String>> requestVerifCode(@d.c.c_2(rn = "countrycode") String code,
                                                        @d.c.c_2(rn = "phonenum") String userName,
                                                        @d.c.c_2(rn = "verifcategory") int type, @d.c.c_2(rn = "graphcode") String graphcode);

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
    @e_2
    @o(rn = "account/register")
    f_2<BaseResult<Integer>> registerAccount(@d.c.c_2(rn = "phonenum") String userName,
                                               @d.c.c_2(rn = "password") String pwd, @d.c.c_2(rn = "nickName") String nickname,
                                               @d.c.c_2(rn = "verifcode") String code, @d.c.c_2(rn = "verifcategory") int authKey,
                                               @d.c.c_2(rn = "inviteCode") String inviteCode);

    /**
     * 找回密码
     *
     * @param userName 手机号
     * @param pwd      密码
     * @param code     验证码
     * @param authKey  验证类型
     */
    @e_2
    @o(rn = "account/getbackuserpw")
    f_2<BaseResult<String>> getBackPassword(@d.c.c_2(rn = "phonenum") String userName,
                                                           @d.c.c_2(rn = "password") String pwd, @d.c.c_2(rn = "verifcode") String code,
                                                           @d.c.c_2(rn = "verifcategory") int authKey);

    /**
     * 更新密码
     *
     * @param userId 用户id
     * @param token  令牌
     * @param newPwd 新密码
     * @param oldPwd 原密码
     */
    @e_2
    @o(rn = "account/updateuserpw")
    f_2<BaseResult<String>> updateUserPassword(@d.c.c_2(rn = "passportid") String userId, @d.c.c_2(rn = "token") String token, @d.c.c_2(rn = "password") String newPwd,
                                              @d.c.c_2(rn = "oldpassword") String oldPwd);

    /**
     * 更新简介
     *
     * @param userId 用户id
     * @param token  令牌
     * @param des    简介
     */
    @e_2
    @o(rn = "account/updateintroduce")
    f_2<BaseResult<String>> updateIntroduce(@d.c.c_2(rn = "passportid") String userId, @d.c.c_2(rn = "token") String token, @d.c.c_2(rn = "introduce") String des);

    /**
     * 更新用户头像
     *
     * @param userId 用户id
     * @param token  令牌
     * @param url    图片链接
     */
    @e_2
    @o(rn = "account/updateusericon")
    f_2<BaseResult<String>> updateUserIcon(@d.c.c_2(rn = "passportid") String userId,
                                                          @d.c.c_2(rn = "token") String token, @d.c.c_2(rn = "url") String url);

    /**
     * 账号登录
     *
     * @param userName 用户名
     * @param pwd      密码
     */
    @e_2
    @o(rn = "account/login")
    f_2<BaseResult<LocalUser>> loginAccount(@d.c.c_2(rn = "phonenum") String userName,
                                                       @d.c.c_2(rn = "password") String pwd);

    /**
     * 更新昵称
     *
     * @param userId 用户id
     * @param token  令牌
     * @param nick   昵称
     */
    @e_2
    @o(rn = "account/updateusernick")
    f_2<BaseResult<String>> updateUserNick(@d.c.c_2(rn = "passportid") String userId,
                                                          @d.c.c_2(rn = "token") String token, @d.c.c_2(rn = "nickName") String nick);

    /**
     * 用户中心信息
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @e_2
    @o(rn = "account/showDetailInfo")
    f_2<BaseResult<CollectNum>> getUserDetailInfo(@d.c.c_2(rn = "passportId") String userId,
                                                      @d.c.c_2(rn = "token") String token);

    /**
     * 上传图片
     *
     * @param body 请求体
     */
    @o(rn = "mgr/picture/upload")
    f_2<BaseResult> uploadPicture(@d.c.a_2 ab body);

    /**
     * 检测版本
     *
     * @param version 版本名
     * @param channel 应用类型
     * @param code 版本号
     */
    @e_2
    @o(rn = "mgr/app/version/judge")
    f_2<BaseResult<UpdateBean>> judgeAppVersion(@d.c.c_2(rn = "version") String version,
                                                        @d.c.c_2(rn = "appType") String channel, @d.c.c_2(rn = "build") int code);

    /***************************************生命币***************************************/

    /**
     * 用户生命币
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @e_2
    @o(rn = "bonus/userbonus")
    f_2<BaseResult<Bonus>> getUserBonus(@d.c.c_2(rn = "passportid") String userId,
                                                        @d.c.c_2(rn = "token") String token);

    /**
     * 签到
     *
     * @param userId 用户id
     * @param token  令牌
     */
    @e_2
    @o(rn = "bonus/signin")
    f_2<BaseResult<Integer>> signIn(@d.c.c_2(rn = "passportid") String userId,
                                                        @d.c.c_2(rn = "token") String token);
    /**
     * 生命币增加
     *
     * @param type   类型
     * @param id     用户id
     * @param newsId 目标id
     */
    @e_2
    @o(rn = "bonus/increase")
    f_2<BaseResult<Integer>> increaseBonus(@d.c.c_2(rn = "type") int type,
                                          @d.c.c_2(rn = "passportid") String id, @d.c.c_2(rn = "targetId") String newsId);
}
