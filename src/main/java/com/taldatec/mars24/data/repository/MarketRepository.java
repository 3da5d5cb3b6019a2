package com.taldatec.mars24.data.repository;

import a.a.d.e_2;
import a.a.f_2;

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

    public f_2<List<News>> fetchNews(int pubCenterNo, int pageSize, int currentPage, int orderBy){
        return RetrofitClient.getService(0).getNews(pubCenterNo,pageSize,currentPage,orderBy)
                .a(RxHelper.transform())
                .b(new e_2<NewsObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsObj newsObj) {
                        return newsObj.getInforList();
                    }
                });
    }

    /**
     * Same as fetchNews plus beginTime, passed as a long.
     */
    public f_2<List<News>> fetchNewsByTime(int pubCenterNo, int pageSize, int currentPage, int orderBy, long beginTime){
        return RetrofitClient.getService(0).getNewsByTime(pubCenterNo,pageSize,currentPage,orderBy,beginTime)
                .a(RxHelper.transform())
                .b(new e_2<NewsObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsObj newsObj) {
                        return newsObj.getInforList();
                    }
                });
    }

    /**
     * Unlike fetchNews, emits the whole NewsObj.
     */
    public f_2<NewsObj> fetchNewsObj(int pubCenterNo, int currentPage, String passportId){
        return RetrofitClient.getService(0).getNewsObj(pubCenterNo,currentPage,passportId)
                .a(RxHelper.transform());
    }


    /**
     * Sends a JSON body built here instead of separate parameters. Only the keys set below are
     * sent.
     */
    public f_2<CoinObj> fetchCoinList(int myCollect, int currentPage, int pageSize, String value, String passportId,int orderType){
        HashMap<String,Object> body=new HashMap<>();
        // orderType 1 sorts by 24h change descending, 2 ascending
        if(orderType>0){
            // Any orderType above 0 adds a sort on percent_change_24h. Values other than 1 or 2
            // send the column with no order key, and 0 or below sends no sort at all.
            HashMap sort=new HashMap();
            sort.put("column","percent_change_24h");
            if(orderType==1){
                sort.put("order","desc");
            }else if(orderType==2){
                sort.put("order","asc");
            }
            // Wrapped in a JSONObject so it serializes as a nested object, e.g.
            // "sort":{"column":"percent_change_24h","order":"desc"}.
            body.put("sort",new JSONObject(sort));
        }
        // myCollect, currentPage and pageSize are always sent, zero included.
        body.put("myCollect",myCollect);
        body.put("currentPage",currentPage);
        body.put("pageSize",pageSize);

        // TextUtils.isEmpty is true for both null and "", so an absent or empty passportId or
        // value leaves the key out instead of sending it blank.
        if(!TextUtils.isEmpty(passportId)){
            body.put("passportId",passportId);
        }
        if(!TextUtils.isEmpty(value)){
            body.put("value",value);
        }
        // Example: myCollect 0, page 1, size 20, orderType 2, with no passportId or value, gives
        // {"sort":{"column":"percent_change_24h","order":"asc"},"myCollect":0,"currentPage":1,"pageSize":20}.
        // Key order follows HashMap and is not fixed.
        RequestBody requestBody=RequestBody.create(MediaType.parse("Content-Type, application/json"),new JSONObject(body).toString());
        return RetrofitClient.getService(0).getCoinList(requestBody)
                .a(RxHelper.transform());
    }


    /**
     * ts is a boxed Long and reaches the service call as given, null included.
     */
    public f_2<List<Flash>> fetchFlashList(int lastId, int limit, Long ts, String passportId){
        return RetrofitClient.getService(0).getFlashList(lastId,limit,ts,passportId)
                .a(RxHelper.transform())
                .b(new e_2<FlashObj, List<Flash>>() {
                    @Override
                    public List<Flash> apply(FlashObj flashObj) {
                        return flashObj.getInforList();
                    }
                });
    }

    public f_2<CoinInfo> fetchCoinInfo(String id, String passportId){
        return RetrofitClient.getService(0).getCoinInfo(id,passportId)
                .a(RxHelper.transform());
    }

    /**
     * Sends no passportId, unlike fetchCoinInfo.
     */
    public f_2<CoinInfo> fetchCoinInfoById(String id){
        return RetrofitClient.getService(0).getCoinInfoById(id)
                .a(RxHelper.transform());
    }

    public f_2<List<Exchange>> fetchExchanges(int id, int limit, String passportId){
        return RetrofitClient.getService(0).getExchanges(id,limit,passportId)
                .a(RxHelper.transform())
                .b(new e_2<ExchangeBean, List<Exchange>>() {
                    @Override
                    public List<Exchange> apply(ExchangeBean exchangeBean) {
                        return exchangeBean.getInforList();
                    }
                });
    }

    public f_2<String> postCoinData(String coinId, String type, int offset, String passportId){
        return RetrofitClient.getService(0).postCoinData(coinId,type,offset,passportId)
                .a(RxHelper.transform());
    }

    public f_2<String> fetchCoinText(String coinId, int pubTime, String type, String passportId){
        return RetrofitClient.getService(0).getCoinText(coinId,pubTime,type,passportId)
                .a(RxHelper.transform());
    }

    /**
     * Uses service 1, as do fetchCollectNum and fetchCollectState. The other calls here use
     * service 0.
     */
    public f_2<Bonus> fetchBonus(String coinId, String passportId){
        return RetrofitClient.getService(1).getBonus(coinId,passportId)
                .a(RxHelper.transform());
    }

    public f_2<CollectNum> fetchCollectNum(String coinId, String passportId){
        return RetrofitClient.getService(1).getCollectNum(coinId,passportId)
                .a(RxHelper.transform());
    }

    public f_2<Integer> fetchCollectState(String coinId, String passportId){
        return RetrofitClient.getService(1).getCollectState(coinId,passportId)
                .a(RxHelper.transform());
    }

    public f_2<AdsObj> fetchAds(int id,String passportId){
        return RetrofitClient.getService(0).getAds(id,passportId)
                .a(RxHelper.transform());
    }

    public f_2<List<Coin>> fetchCoins(){
        return RetrofitClient.getService(0).getCoins()
                .a(RxHelper.transform());
    }

    public f_2<GraphBean> fetchGraph(String coinId, long begin, long end){
        return RetrofitClient.getService(0).getGraph(coinId,begin,end)
                .a(RxHelper.transform());
    }

    /**
     * Same call as AssetRepository.fetchRates.
     */
    public f_2<RateBean> fetchRates(){
        return RetrofitClient.getService(0).getRates()
                .a(RxHelper.transform());
    }

    public f_2<List<NewsTopicItem>> fetchTopics(int currentPage, int pageSize){
        return RetrofitClient.getService(0).getTopics(currentPage,pageSize)
                .a(RxHelper.transform())
                .b(new e_2<NewsTopicBean, List<NewsTopicItem>>() {
                    @Override
                    public List<NewsTopicItem> apply(NewsTopicBean newsTopicBean) {
                        // Reads the inforList field directly rather than through a getter.
                        return newsTopicBean.inforList;
                    }
                });
    }

    public f_2<String> fetchTextById(int id, String passportId){
        return RetrofitClient.getService(0).getTextById(id,passportId)
                .a(RxHelper.transform());
    }

    /**
     * Same call as UpdateRepository.checkUpdate.
     */
    public f_2<UpdateBean> fetchUpdate(String appId,String version,int agree){
        return RetrofitClient.getService(0).checkUpdate(appId,version,agree)
                .a(RxHelper.transform());

    }

    public f_2<SearchCoinBean> searchCoins(String value,int currentPage,int pageSize){
        return RetrofitClient.getService(0).searchCoins(value,currentPage,pageSize)
                .a(RxHelper.transform());
    }

    public f_2<List<Coin>> fetchCoinsByType(int type){
        return RetrofitClient.getService(0).getCoinsByType(type)
                .a(RxHelper.transform());
    }

    public f_2<List<Coin>> fetchCoinsByName(String value){
        return RetrofitClient.getService(0).getCoinsByName(value)
                .a(RxHelper.transform());
    }

    public f_2<List<Coin>> fetchCoinsByPage(int platformId){
        return RetrofitClient.getService(0).getCoinsByPage(platformId)
                .a(RxHelper.transform());
    }

    /**
     * passportId sits between value and the paging values. searchCoins takes no passportId.
     */
    public f_2<SearchExchangeBean> searchExchanges(String value,String passportId,
                                                      int currentPage,int pageSize){
        return RetrofitClient.getService(0).searchExchanges(value,passportId,currentPage,pageSize)
                .a(RxHelper.transform());
    }

    public f_2<List<String>> fetchStringList(int id){
        return RetrofitClient.getService(0).getStringList(id)
                .a(RxHelper.transform());
    }
}
