/*
 * Lists the news of one topic, chosen by the type and id in the launching intent, in a list with
 * pull to refresh and load more that reuses NewsListAdapter. The activity is the view side of
 * TopicContract: refresh and load-more ask the presenter for a page of 20, and the presenter
 * answers with showNews or showListError. The activity owns newsList, which the adapter shares, so
 * showNews edits that list in place and notifies. page holds the next page to request and advances
 * only when a page arrives.
 */
package com.taldatec.mars24.ui.news.news;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.repository.NewsFeedRepository;
import com.taldatec.mars24.databinding.RecyclerBindingBase;
import com.taldatec.mars24.ui.news.news.newslist.TopicContract;
import com.taldatec.mars24.ui.news.news.newslist.TopicPresenter;

import java.util.ArrayList;
import java.util.List;

public class TopicTypeActivity extends BaseActivity<RecyclerBindingBase>
        implements View.OnClickListener, XRecyclerView.LoadingListener, TopicContract.View {

    private List<News> newsList = new ArrayList<>();
    private NewsListAdapter newsAdapter;

    private int topicType;
    private String mId;
    private String mTitle;

    private int page = 1;
    private boolean isLoadingMore;

    private TopicContract.Presenter topicPresenter;

    @Override
    public void setPresenter(TopicContract.Presenter presenter) {
        setTopicPresenter(presenter);
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_type;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }

    @Override
    public void initData() {
        // Without a TOPIC_TYPE extra the type defaults to 3; the id and title stay null when their
        // extras are absent.
        topicType = getIntent().getIntExtra("TOPIC_TYPE", 3);
        mId = getIntent().getStringExtra("TOPIC_ID");
        mTitle = getIntent().getStringExtra("TOPIC_TITLE");
    }

    @Override
    public void initView() {
        mViewBinding.back.setOnClickListener(this);
        if (!TextUtils.isEmpty(mTitle)) {
            mViewBinding.title.setText(mTitle);
        }
        // onRefresh below calls topicPresenter directly, so setPresenter must have run by then;
        // the presenter is created with this view just before.
        NewsFeedRepository repository = new NewsFeedRepository();
        new TopicPresenter(this, repository);
        initList();
        onRefresh();
    }

    private void initList(){
        mViewBinding.recyclerView.setPullRefreshEnabled(true);
        // True if you want to load more data from the server
        mViewBinding.recyclerView.setLoadingMoreEnabled(true);
        mViewBinding.recyclerView.setLoadingListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(layoutManager);

        // The adapter gets newsList itself, so clearing it and adding to it in showNews changes
        // what the list shows.
        newsAdapter = new NewsListAdapter(1, newsList);
        mViewBinding.recyclerView.setAdapter(newsAdapter);
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, and showNews then moves page to 2.
        page = 1;
        isLoadingMore = false;
        topicPresenter.loadList(topicType, mId, page , 20);

    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        // Load-more asks for the current page without raising it, because showNews raised it when
        // the last page arrived; a failed request leaves it unchanged, so the same page is asked
        // for again.
        topicPresenter.loadList(topicType, mId, page , 20);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void showNews(List<News> newsList) {
        if (!isLoadingMore) {
            this.newsList.clear();
        }
        if (isLoadingMore) {
            mViewBinding.recyclerView.loadMoreComplete();
        } else {
            mViewBinding.recyclerView.refreshComplete();
        }
        // An empty page marks the list as having no more data, yet page is still raised below.
        if (newsList.isEmpty()) {
            mViewBinding.recyclerView.setNoMore(true);
        }
        this.newsList.addAll(newsList);
        newsAdapter.notifyDataSetChanged();
        ++page;
    }

    @Override
    public void showListError(String msg) {
        showShortToast(msg);
        // Only the indicator of the failed request is ended, and the list contents are kept.
        if (isLoadingMore) {
            mViewBinding.recyclerView.loadMoreComplete();
        } else {
            mViewBinding.recyclerView.refreshComplete();
        }
    }

    public void setTopicPresenter(TopicContract.Presenter topicPresenter) {
        this.topicPresenter = topicPresenter;
    }
}
