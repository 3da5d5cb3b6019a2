/*
 * Gathers news, flash, coin, exchange, graph, topic, ad, rate, search and version calls, plus
 * collect, bonus and sign-in actions, as RxJava Observables. Every method composes
 * RxHelper.transform(). fetchNewsInfo, fetchNewsByTime, fetchFlashList, fetchExchanges and
 * fetchTopics then map a wrapper bean down to its inforList, so subscribers get a bare List.
 * fetchCoinList alone builds a JSON request body by hand, while the rest pass arguments
 * positionally. Nothing is stored between calls.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.text.TextUtils;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.AdsObj;
import com.taldatec.mars24.data.bean.Bonus;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.CoinInfo;
import com.taldatec.mars24.data.bean.CoinObj;
import com.taldatec.mars24.data.bean.CollectNum;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.bean.ExchangeBean;
import com.taldatec.mars24.data.bean.Flash;
import com.taldatec.mars24.data.bean.FlashObj;
import com.taldatec.mars24.data.bean.GraphBean;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsObj;
import com.taldatec.mars24.data.bean.NewsTopicBean;
import com.taldatec.mars24.data.bean.NewsTopicItem;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.bean.SearchCoinBean;
import com.taldatec.mars24.data.bean.SearchExchangeBean;
import com.taldatec.mars24.data.bean.UpdateBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MarketRepository {

    public Observable<List<News>> fetchNewsInfo(int currentPage, int pageSize, int channelId, int isRecommend){
        return RetrofitClient.getService(0).getRecommendNews(currentPage,pageSize,channelId,isRecommend)
                .compose(RxHelper.transform())
                .map(new Function<NewsObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsObj newsObj) {
                        // Only the list leaves this map, and other fields of NewsObj are dropped.
                        // If getInforList returns null, RxJava 2's map signals a
                        // NullPointerException as onError instead of emitting.
                        return newsObj.getInforList();
                    }
                });
    }

    /**
     * Same as fetchNewsInfo plus refreshTime, passed as a long.
     */
    public Observable<List<News>> fetchNewsByTime(int currentPage, int pageSize, int channelId, int isRecommend, long refreshTime){
        return RetrofitClient.getService(0).getNewsList(currentPage,pageSize,channelId,isRecommend,refreshTime)
                .compose(RxHelper.transform())
                .map(new Function<NewsObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsObj newsObj) {
                        return newsObj.getInforList();
                    }
                });
    }

    /**
     * Unlike fetchNewsInfo, emits the whole NewsObj.
     */
    public Observable<NewsObj> searchNews(int page, int pageSize, String keyWords){
        return RetrofitClient.getService(0).searchNews(page,pageSize,keyWords)
                .compose(RxHelper.transform());
    }


    /**
     * Sends a JSON body instead of separate parameters. Example: myCollect 0, currentPage 1,
     * pageSize 20, value "btc", empty passportId and orderType 1 give sort
     * {"column":"percent_change_24h","order":"desc"} plus myCollect 0, currentPage 1, pageSize 20
     * and value "btc", with passportId left out.
     */
    public Observable<CoinObj> fetchCoinList(int myCollect, int currentPage, int pageSize, String value, String passportId,int orderType){
        HashMap<String,Object> body=new HashMap<>();
        // orderType 1 sorts by 24h change descending, 2 ascending
        if(orderType>0){
            HashMap sort=new HashMap();
            sort.put("column","percent_change_24h");
            if(orderType==1){
                sort.put("order","desc");
            }else if(orderType==2){
                sort.put("order","asc");
            }
            // Wrapping sort in its own JSONObject makes it nest as an object in the outer body.
            // orderType 0 or below skips this block and sends no sort. A value above 2 sends the
            // column with no order key.
            body.put("sort",new JSONObject(sort));
        }
        // These three keys are always sent, zero values included.
        body.put("myCollect",myCollect);
        body.put("currentPage",currentPage);
        body.put("pageSize",pageSize);

        // TextUtils.isEmpty treats null and "" alike, so either one leaves passportId out of the
        // body instead of sending an empty value.
        if(!TextUtils.isEmpty(passportId)){
            body.put("passportId",passportId);
        }
        // Likewise only a non-empty value is sent, so an empty search term does not filter the
        // list.
        if(!TextUtils.isEmpty(value)){
            body.put("value",value);
        }
        // The body is serialized here, when fetchCoinList runs, so its contents are fixed before
        // anyone subscribes.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),new JSONObject(body).toString());
        return RetrofitClient.getService(0).queryCoins(requestBody)
                .compose(RxHelper.transform());
    }


    /**
     * queryTime is a boxed Long and reaches the service call as given, null included.
     */
    public Observable<List<Flash>> fetchFlashList(int currentPage, int pageSize, Long queryTime, String passportId){
        return RetrofitClient.getService(0).getLiveFlashList(currentPage,pageSize,queryTime,passportId)
                .compose(RxHelper.transform())
                .map(new Function<FlashObj, List<Flash>>() {
                    @Override
                    public List<Flash> apply(FlashObj flashObj) {
                        // Same unwrapping as fetchNewsInfo: the FlashObj wrapper is dropped.
                        return flashObj.getInforList();
                    }
                });
    }

    public Observable<CoinInfo> fetchCoinInfo(String id, String passportId){
        return RetrofitClient.getService(0).getCoinInfo(id,passportId)
                .compose(RxHelper.transform());
    }

    /**
     * Emits a CoinInfo like fetchCoinInfo but takes only coinId, with no passportId.
     */
    public Observable<CoinInfo> fetchCoinPrice(String coinId){
        return RetrofitClient.getService(0).getCoinPrice(coinId)
                .compose(RxHelper.transform());
    }

    public Observable<List<Exchange>> fetchExchanges(int currentPage, int pageSize, String coinId){
        return RetrofitClient.getService(0).getCoinExchanges(currentPage,pageSize,coinId)
                .compose(RxHelper.transform())
                .map(new Function<ExchangeBean, List<Exchange>>() {
                    @Override
                    public List<Exchange> apply(ExchangeBean exchangeBean) {
                        // Unwraps ExchangeBean to its inforList in the same way.
                        return exchangeBean.getInforList();
                    }
                });
    }

    /**
     * status is sent as given, and nothing here checks its range.
     */
    public Observable<String> upOrDownLive(String id, String passportId, int status, String token){
        return RetrofitClient.getService(0).upOrDownLive(id,passportId,status,token)
                .compose(RxHelper.transform());
    }

    public Observable<String> collectCoin(String coinId, int status, String passportId, String token){
        // The order is coinId, status, passportId, token, which differs from upOrDownLive's id,
        // passportId, status, token. Both are Strings and ints, so a swap still compiles.
        return RetrofitClient.getService(0).addCoinCollect(coinId,status,passportId,token)
                .compose(RxHelper.transform());
    }

    /**
     * Uses service 1, as do fetchCollectNum and signIn. The other calls here use
     * service 0.
     */
    public Observable<Bonus> fetchBonus(String passportId, String token){
        return RetrofitClient.getService(1).getUserBonus(passportId,token)
                .compose(RxHelper.transform());
    }

    public Observable<CollectNum> fetchCollectNum(String passportId, String token){
        // Emits a CollectNum built from service 1's user-detail endpoint.
        return RetrofitClient.getService(1).getUserDetailInfo(passportId,token)
                .compose(RxHelper.transform());
    }

    public Observable<Integer> signIn(String passportId, String token){
        return RetrofitClient.getService(1).signIn(passportId,token)
                .compose(RxHelper.transform());
    }

    public Observable<AdsObj> fetchAds(int type,String adPlace){
        return RetrofitClient.getService(0).getAd(type,adPlace)
                .compose(RxHelper.transform());
    }

    public Observable<List<Coin>> fetchCoins(){
        // Emits the transformed List directly, with no wrapper to unpack. fetchHotCoins,
        // fetchUserExchanges, fetchHotExchanges and fetchHotKeywords do the same.
        return RetrofitClient.getService(0).getRecommendCoins()
                .compose(RxHelper.transform());
    }

    public Observable<GraphBean> fetchGraph(String coinId, long begin, long end){
        // begin and end go through as longs, and no check that begin precedes end is made here.
        return RetrofitClient.getService(0).getCoinGraph(coinId,begin,end)
                .compose(RxHelper.transform());
    }

    public Observable<RateBean> fetchRates(){
        // Same call as AssetRepository.fetchRates.
        return RetrofitClient.getService(0).getFinanceRate()
                .compose(RxHelper.transform());
    }

    public Observable<List<NewsTopicItem>> fetchTopics(int currentPage, int pageSize){
        return RetrofitClient.getService(0).getTopicList(currentPage,pageSize)
                .compose(RxHelper.transform())
                .map(new Function<NewsTopicBean, List<NewsTopicItem>>() {
                    @Override
                    public List<NewsTopicItem> apply(NewsTopicBean newsTopicBean) {
                        // Reads the inforList field directly, where the other unwrappers call
                        // getInforList().
                        return newsTopicBean.inforList;
                    }
                });
    }

    public Observable<String> fetchTopicDetailRaw(int type, String id){
        // Emits the topic detail as a String. NewsFeedRepository.fetchNewsFeed instead calls
        // getTopicDetail with paging and unwraps a News list.
        return RetrofitClient.getService(0).getTopicDetailRaw(type,id)
                .compose(RxHelper.transform());
    }

    public Observable<UpdateBean> fetchUpdate(String version,String appType,int build){
        // Same call as UpdateRepository.checkUpdate.
        return RetrofitClient.getService(0).judgeAppVersion(version,appType,build)
                .compose(RxHelper.transform());

    }

    public Observable<SearchCoinBean> searchCoins(String value,int currentPage,int pageSize){
        return RetrofitClient.getService(0).searchCoinAssets(value,currentPage,pageSize)
                .compose(RxHelper.transform());
    }

    public Observable<List<Coin>> fetchHotCoins(int count){
        return RetrofitClient.getService(0).getHotCoinAssets(count)
                .compose(RxHelper.transform());
    }

    public Observable<List<Coin>> fetchUserExchanges(String passportId){
        // Typed as List<Coin>, like fetchHotExchanges.
        return RetrofitClient.getService(0).getUserExchangeList(passportId)
                .compose(RxHelper.transform());
    }

    public Observable<List<Coin>> fetchHotExchanges(int count){
        return RetrofitClient.getService(0).getHotExchanges(count)
                .compose(RxHelper.transform());
    }

    /**
     * name sits between coinId and the paging values. searchCoins takes no coinId.
     */
    public Observable<SearchExchangeBean> searchExchanges(String coinId,String name,
                                                      int currentPage,int pageSize){
        return RetrofitClient.getService(0).searchExchanges(coinId,name,currentPage,pageSize)
                .compose(RxHelper.transform());
    }

    public Observable<List<String>> fetchHotKeywords(int count){
        // count is the only argument, as in fetchHotCoins and fetchHotExchanges.
        return RetrofitClient.getService(0).getHotNewsKeywords(count)
                .compose(RxHelper.transform());
    }
}
