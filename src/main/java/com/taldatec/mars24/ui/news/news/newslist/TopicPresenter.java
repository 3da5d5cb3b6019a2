/*
 * Loads pages of a topic's news from a NewsFeedRepository and hands each page, or the failure
 * message, to the TopicContract.View. Nothing loads on subscribe, so the view must call loadList
 * itself. unsubscribe clears every pending request while leaving the presenter usable for later
 * loads.
 */
package com.taldatec.mars24.ui.news.news.newslist;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.data.repository.NewsFeedRepository;
import com.taldatec.mars24.data.bean.News;

import java.util.List;

/**
 * Desc:TopicPresenter
 */

public class TopicPresenter implements TopicContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private TopicContract.View view;
    private NewsFeedRepository repository;

    public TopicPresenter(TopicContract.View view, NewsFeedRepository repository) {
        this.view = view;
        this.repository = repository;
        this.view.setPresenter(this);
        this.mCompositeDisposable = new CompositeDisposable();
    }


    /**
     * Left empty, so no first page is fetched here; the caller chooses the topic and page through
     * loadList.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void loadList(int type, String topicId, int page, int pageSize) {
        mCompositeDisposable.add(
                repository.fetchNewsFeed(type, topicId, page, pageSize)
                        .subscribe(
                                new Consumer<List<News>>() {
                                    @Override
                                    public void accept(List<News> newsList) {
                                        handleList(newsList);
                                    }

                                    // The page goes to the view as received, with no empty check,
                                    // so an empty page still reaches showNews.
                                    public void handleList(List<News> newsList) {
                                        view.showNews(newsList);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // The message may be null when the throwable carries none.
                                        view.showListError(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    @Override
    public void unsubscribe() {
        this.mCompositeDisposable.clear();
    }
}
