/*
 * Serves the news search screen from a MarketRepository: search fetches one page of results for a
 * keyword, and subscribe loads hot words through fetchHotKeywords(7). Results go to showNews or
 * showHotWords. A null result, a zero record count, an empty hot-word list and any failure all end
 * in showEmpty. Both kinds of request share one CompositeDisposable, which unsubscribe clears; the
 * fragment calls it on pause and on every text edit.
 */
package com.taldatec.mars24.ui.news.search;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.data.bean.NewsObj;
import com.taldatec.mars24.utils.LogUtils;

import java.util.List;

/**
 * Description: NewsSearchPresenter
 */

public class NewsSearchPresenter implements NewsSearchContract.Presenter {

    private NewsSearchContract.View view;
    private MarketRepository repository;
    private CompositeDisposable mCompositeDisposable;

    public NewsSearchPresenter(NewsSearchContract.View view, MarketRepository repository) {
        this.view = view;
        this.repository = repository;
        this.mCompositeDisposable = new CompositeDisposable();
        // The container is created before setPresenter, so the view can start a request as soon as
        // it receives the presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void search(int page, int size, String keyword) {
        mCompositeDisposable.add(
                repository.searchNews(page, size, keyword)
                        .subscribe(
                                new Consumer<NewsObj>() {
                                    @Override
                                    public void accept(NewsObj newsObj) {
                                        handleNewsObj(newsObj);
                                    }

                                    public void handleNewsObj(NewsObj newsObj) {
                                        if (newsObj != null) {
                                            // Emptiness is judged by getRecordCount, not by the
                                            // list, so a positive count with an empty info list
                                            // still reaches showNews, which then ends paging.
                                            if (newsObj.getRecordCount() > 0) {
                                                view.showNews(newsObj.getInforList());
                                            } else {
                                                view.showEmpty();
                                            }
                                        } else {
                                            view.showEmpty();
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // A failed search shows the same empty tip as a search
                                        // with no matches.
                                        view.showEmpty();
                                    }
                                }
                        )
        );
    }

    @Override
    public void subscribe() {
        LogUtils.log("News 进行加载 ---");
        // subscribe only reloads hot words; the fragment calls it on first load and whenever the
        // search box becomes empty.
        loadHotWords();
    }

    private void loadHotWords() {
        mCompositeDisposable.add(
                repository.fetchHotKeywords(7)
                        .subscribe(
                                new Consumer<List<String>>() {
                                    @Override
                                    public void accept(List<String> list) {
                                        handleHotWords(list);
                                    }

                                    public void handleHotWords(List<String> hotWordList) {
                                        // A null or empty keyword list shows the empty tip instead
                                        // of the hot-word area.
                                        if (hotWordList != null && hotWordList.size() != 0) {
                                            view.showHotWords(hotWordList);
                                        } else {
                                            view.showEmpty();
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showEmpty();
                                        LogUtils.log(throwable.toString());
                                    }
                                }
                        )
        );
    }

    @Override
    public void unsubscribe() {
        // clear cancels both searches and hot-word requests but still accepts new ones afterward.
        mCompositeDisposable.clear();
    }
}
