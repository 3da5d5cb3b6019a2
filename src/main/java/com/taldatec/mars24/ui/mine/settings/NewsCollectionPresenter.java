/*
 * Connects the news-collection screen to NewsListRepository. It fetches pages of the collected
 * news and cancels collections by id, and it forwards every outcome to the view. The constructor
 * registers itself with the view, which is how the activity gets its presenter. Every subscription
 * is kept in one CompositeDisposable, so unsubscribe can drop any pending results at once.
 */
package com.taldatec.mars24.ui.mine.settings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.repository.NewsListRepository;
import com.taldatec.mars24.ui.mine.NewsCollectionContract;

import java.util.List;

public class NewsCollectionPresenter implements NewsCollectionContract.NewsCollectionContractPresenter {
    private NewsCollectionContract.NewsCollectionContractView view;
    /**
     * Holds every request subscription this presenter starts until unsubscribe clears them.
     */
    private CompositeDisposable mCompositeDisposable;
    private NewsListRepository repository;

    public NewsCollectionPresenter(NewsCollectionContract.NewsCollectionContractView collectionContractView, NewsListRepository repository) {
        this.view = collectionContractView;
        this.repository = repository;
        // The presenter hands itself to the view here, so the view's presenter field is set as
        // soon as construction starts.
        this.view.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing disposes the pending requests but leaves the container usable, so later loads
        // can still be added.
        mCompositeDisposable.clear();
    }

    @Override
    public void loadNewsPage(String passportId, String token, int page, int count) {
        // Each loaded page is handed to showNewsList; a failure's message goes to showMessage.
        mCompositeDisposable.add(repository.fetchNewsList(passportId, token, page, count)
                .subscribe(new Consumer<List<News>>() {
                    @Override
                    public void accept(List<News> newsList) {
                        onNewsLoaded(newsList);
                    }

                    private void onNewsLoaded(List<News> newsList) {
                        view.showNewsList(newsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The view receives only the exception's message, which can be null for
                        // exceptions created without one.
                        view.showMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void cancelCollect(String newsIds,String passportId,String token) {
        // A finished delete passes its result string to showDeleteResult, which toasts it, reloads
        // page 1 and clears the checks. A failed delete passes the exception message to
        // showMessage.
        mCompositeDisposable.add(repository.cancelNewsCollect(newsIds,passportId,token)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        onDeleteResult(result);
                    }

                    private void onDeleteResult(String result) {
                        view.showDeleteResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showMessage(throwable.getMessage());
                    }
                }));

    }
}
