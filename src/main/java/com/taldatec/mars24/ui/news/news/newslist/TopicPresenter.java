package com.taldatec.mars24.ui.news.news.newslist;

import a.a.b.a_2;
import a.a.d.d_2;

import com.taldatec.mars24.data.repository.NewsFeedRepository;
import com.taldatec.mars24.data.bean.News;

import java.util.List;

/**
 * Desc:TopicPresenter
 */

public class TopicPresenter implements TopicContract.Presenter {

    private a_2 mCompositeDisposable;
    private TopicContract.View2 view;
    private NewsFeedRepository repository;

    /**
     * setPresenter runs before mCompositeDisposable is created, so the view must not call loadList
     * from it.
     */
    public TopicPresenter(TopicContract.View2 view, NewsFeedRepository repository) {
        this.view = view;
        this.repository = repository;
        this.view.setPresenter(this);
        this.mCompositeDisposable = new a_2();
    }


    /**
     * Nothing loads on subscribe; every request comes through loadList.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void loadList(int categoryId, String lastTopicId, int size, int returnTotal) {
        mCompositeDisposable.b(
                repository.fetchNewsFeed(categoryId, lastTopicId, size, returnTotal)
                        .a(
                                new d_2<List<News>>() {
                                    @Override
                                    public void accept(List<News> newsList) {
                                        handleList(newsList);
                                    }

                                    public void handleList(List<News> newsList) {
                                        view.showNews(newsList);
                                    }
                                },
                                new d_2<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // getMessage may be null.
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
