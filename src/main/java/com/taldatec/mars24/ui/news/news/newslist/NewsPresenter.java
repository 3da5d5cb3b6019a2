/*
 * Drives a news list screen from a MarketRepository and pushes each fetch result or failure to the
 * NewsContract.View. subscribe loads the first page, and for channel 0 it also requests the banner
 * and the topics. Page 1 of type 0 is fetched together with ads, and the two are merged before
 * display. Later pages go through fetchNewsByTime with the id last given to setLastId, so that id
 * must be set before page 2 onward is loaded. Every subscription is held in one
 * CompositeDisposable; unsubscribe clears it, which drops pending results but leaves the presenter
 * usable for new loads.
 */
package com.taldatec.mars24.ui.news.news.newslist;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.google.gson.Gson;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.data.bean.Ads;
import com.taldatec.mars24.data.bean.AdsObj;
import com.taldatec.mars24.data.bean.Cover;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsTopicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:NewsPresenter
 */

public class NewsPresenter implements NewsContract.Presenter {

    private MarketRepository repository;
    private NewsContract.View view;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Fixed at construction; subscribe uses it both to decide on banner and topics and as the news
     * type of the first load.
     */
    private int channelType;
    /**
     * One Gson shared by every banner callback to parse each item's cover JSON.
     */
    private Gson gson = new Gson();
    /**
     * Time-paging cursor; stays 0 until setLastId is called.
     */
    private long lastId;

    public NewsPresenter(NewsContract.View view, MarketRepository repository, int channelType) {
        this.view = view;
        this.repository = repository;
        this.channelType = channelType;
        this.view.setPresenter(this);
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void loadNews(int pageIndex, int count, final int type) {

        // Only the first page of type 0 carries ads; page 1 of any other type and every later page
        // take the plain path below.
        if (type == 0 && pageIndex == 1) {
            //首页获取广告
            mCompositeDisposable.add(
                    Observable.zip(
                            repository.fetchAds(2, "3"),
                            repository.fetchNewsInfo(pageIndex, count, type, 0),
                            new BiFunction<AdsObj, List<News>, List<News>>() {
                                @Override
                                public List<News> apply(AdsObj adsObj, List<News> newsList) {
                                    // zip emits once both the ads and the news have arrived; if
                                    // either request fails, the error consumer runs and no news is
                                    // shown.
                                    return mergeAds(adsObj, newsList);
                                }

                                // Wraps each ad from getAds3 as a News flagged as an ad, with
                                // title from getRemake plus icon, url and use type, then inserts
                                // into newsList itself and returns that same list; ads past the
                                // third are dropped, and a null adsObj or empty ad list returns
                                // the news unchanged.
                                public List<News> mergeAds(AdsObj adsObj, List<News> newsList) {
                                    if (adsObj != null) {
                                        List<News> adProList = new ArrayList<>();
                                        if (adsObj.getAds3() != null && !adsObj.getAds3().isEmpty()) {
                                            for (Ads ads : adsObj.getAds3()) {
                                                News news = new News();
                                                news.setAd(true);
                                                news.setTitle(ads.getRemake());
                                                news.setIconUrl(ads.getImg_url());
                                                news.setUrl(ads.getUrl());
                                                news.setUseType(ads.getUseType());
                                                adProList.add(news);
                                            }
                                            // The inserts run in this order and each shifts later
                                            // items, so every ad follows four news items. For
                                            // example, 20 news become 23 entries with ads at
                                            // indexes 4, 9 and 14. An ad goes in only where its
                                            // index is within the list, so the first, second and
                                            // third ad need at least 4, 8 and 12 news items.
                                            if (adProList.size() > 0 && adProList.get(0) != null && newsList.size() >= 4) {
                                                newsList.add(4, adProList.get(0));
                                            }
                                            if (adProList.size() > 1 && adProList.get(1) != null && newsList.size() >= 9) {
                                                newsList.add(9, adProList.get(1));
                                            }
                                            if (adProList.size() > 2 && adProList.get(2) != null && newsList.size() >= 14) {
                                                newsList.add(14, adProList.get(2));
                                            }
                                        }
                                    }
                                    return newsList;
                                }
                            }).subscribe(
                            new Consumer<List<News>>() {
                                @Override
                                public void accept(List<News> newsList) {
                                    handleNews(newsList);
                                }

                                // Loading is hidden before either outcome, and an empty page goes
                                // to showEmpty rather than showNews.
                                public void handleNews(List<News> newsList) {
                                    view.hideLoading();
                                    if (!newsList.isEmpty()) {
                                        view.showNews(newsList);
                                    } else {
                                        view.showEmpty();
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    view.showError();
                                }
                            }
                    ));
        } else {
            // Page 1 uses the index-based fetch; any other page fetches by time from lastId, still
            // passing pageIndex and count.
            mCompositeDisposable.add(
                    (pageIndex == 1
                            ? repository.fetchNewsInfo(pageIndex, count, type, 0)
                            : repository.fetchNewsByTime(pageIndex, count, type, 0, lastId)).subscribe(
                            new Consumer<List<News>>() {
                                @Override
                                public void accept(List<News> newsList) {
                                    handleNews(newsList);
                                }

                                public void handleNews(List<News> newsList) {
                                    view.hideLoading();
                                    if (!newsList.isEmpty()) {
                                        view.showNews(newsList);
                                    } else {
                                        view.showEmpty();
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    view.showError();
                                }
                            }
                    ));

        }

    }

    /**
     * Requests page 1, count 5, type 0, with 1 as the last argument where the list loads pass 0,
     * and hands the view three parallel lists built from the result.
     */
    public void loadBanner() {
        mCompositeDisposable.add(
                repository.fetchNewsInfo(1, 5, 0, 1)
                        .subscribe(new Consumer<List<News>>() {
                            @Override
                            public void accept(List<News> newsList) {
                                handleBanner(newsList);
                            }

                            public void handleBanner(List<News> newsList) {
                                ArrayList<String> urls = new ArrayList<String>();
                                ArrayList<String> titles = new ArrayList<String>();
                                for (News newsInfo : newsList) {
                                    String coverJson = newsInfo.getCoverPic();
                                    String title = newsInfo.getTitle();
                                    // Only getWap_big of each Cover is used as the banner image; an
                                    // empty or missing cover string gives no Cover and no image.
                                    Cover cover = gson.fromJson(coverJson, Cover.class);
                                    String imgUrl = cover == null ? null : cover.getWap_big();
                                    // Added even when imgUrl is null, so position i in urls and
                                    // titles always matches position i in newsList.
                                    urls.add(imgUrl);
                                    titles.add(title);
                                }
                                view.showBanner(newsList, urls, titles);
                            }
                        },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // A banner failure reports the same showError as a list
                                        // failure.
                                        view.showError();
                                    }
                                }));


    }

    /**
     * Topics reach the view as received, with no empty check; a failure passes the throwable's
     * message, which may be null.
     */
    public void loadTopics(int type, int size) {
        mCompositeDisposable.add(
                repository.fetchTopics(type, size)
                        .subscribe(
                                new Consumer<List<NewsTopicItem>>() {
                                    @Override
                                    public void accept(List<NewsTopicItem> topics) {
                                        handleTopics(topics);
                                    }

                                    public void handleTopics(List<NewsTopicItem> topics) {
                                        view.showTopics(topics);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showTopicError(throwable.getMessage());
                                    }
                                }));
    }

    /**
     * title is final so the consumer below can capture it; the presenter keeps no other copy.
     */
    @Override
    public void loadDetail(int type, String newsId, final String title) {
        mCompositeDisposable.add(
                repository.fetchTopicDetailRaw(type, newsId)
                        .subscribe(
                                new Consumer<String>() {
                                    @Override
                                    public void accept(String text) {
                                        handleDetail(text);
                                    }

                                    public void handleDetail(String text) {
                                        // The fetched text goes first and the title passed in
                                        // goes second, unchanged.
                                        view.showShareUrl(text, title);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showDetailError(throwable.getMessage());
                                    }
                                }));
    }

    @Override
    public void subscribe() {

        // Only channel 0 loads the banner and topics (type 1, size 20); every channel then loads
        // page 1 with 20 items of its own type, which for channel 0 includes the ad merge.
        if (channelType == 0) {
            loadBanner();
            loadTopics(1, 20);
        }
        loadNews(1, 20, channelType);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every pending fetch so no callback reaches the view afterward, yet keeps
        // the container open for later loads.
        this.mCompositeDisposable.clear();
    }

    @Override
    public void setLastId(long lastId) {
        // Read only when loadNews is asked for a page other than 1.
        this.lastId = lastId;
    }
}
