/*
 * Shows one paged quotes list, whose kind comes from the TYPE argument, and serves as the view its
 * presenter drives. Loading is lazy: loadData subscribes the presenter only once the fragment is
 * both visible and prepared, and only until the first result arrives. Pull-to-refresh resets page
 * to 1 and sets isRefreshing so showCoins replaces the rows, while load-more increments page and
 * appends. An UPDATE_QUOTES event reloads a mode-0 list from scratch, and refreshes in other modes
 * go through reloadWithMode.
 */
package com.taldatec.mars24.ui.quotes.quotes;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.databinding.LoginPromptBinding;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.quotes.MainQuotesFragment;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailsActivity;
import com.taldatec.mars24.view.CatchLinearLayoutManager;

import java.util.List;

public class QuotesFragment extends BaseFragment<LoginPromptBinding>
    implements QuotesAdapter.ItemClickListener, QuotesContract.View {

  private int type;
  private LocalUser currentUser;
  private QuotesAdapter adapter;
  /**
   * Page last requested; starts at 1, reset on each refresh and incremented by load-more.
   */
  private int page = 1;
  private QuotesContract.Presenter presenter;
  /**
   * When true, the next showCoins clears the adapter before adding; load-more sets it false so
   * pages append.
   */
  private boolean isRefreshing;
  private boolean isFirstLoad = true;
  /**
   * Sent to the presenter as positions; at 0, refresh uses the presenter's subscribe path, and
   * other values reload through reloadWithMode.
   */
  private int mode = 0;
  /**
   * Set by the host through setPosition; a value of 1 makes a refresh scroll back to the top.
   */
  private int mPosition;

  /**
   * Called from CoinListPresenter's constructor, which is how this fragment gets its presenter.
   */
  @Override public void setPresenter(QuotesContract.Presenter presenter) {
    bindPresenter(presenter);
  }

  public static QuotesFragment newInstance(int type) {
    QuotesFragment fragment = new QuotesFragment();
    Bundle args = new Bundle();
    args.putInt("TYPE", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Always asks for list type 0 from page 1, with mode as positions, and marks a refresh so the
   * rows are replaced; presenter and currentUser must already be set.
   */
  public void reloadWithMode(int mode) {
    this.mode = mode;
    isRefreshing = true;
    page = 1;
    presenter.loadCoins(0, page, 20, null, this.mode, currentUser.getPassportId());
  }

  public int getMode() {
    return mode;
  }



  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      type = getArguments().getInt("TYPE");
    }
  }

  @Override protected void loadData() {
    // Both flags must hold: mIsPrepared is set in onActivityCreated, and mIsVisible is inherited
    // from the base fragment.
    if (!mIsVisible || !mIsPrepared) {
      return;
    }

    // Once isFirstLoad is false, later visibility changes trigger no request.
    if (isFirstLoad) {
      if (presenter != null) {
        presenter.subscribe();
      }
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Views and listeners must exist before mIsPrepared is set, because loadData may start a
    // request at once whose result touches the adapter.
    initViews();
    mIsPrepared = true;
    loadData();
  }

  /**
   * 初始化 view
   */
  private void initViews() {
    if (type == 1) {
      bindingView.recyclerView.setFootViewText("正在加载..", "已没有更多自选行情，您可以去市场添加");
    }
    if (type == 2) {
      // Type 2 lists start in mode 1, so their pull-to-refresh goes through reloadWithMode with
      // positions 1.
      mode = 1;
    }

    mRxManager.on("UPDATE_QUOTES", new Consumer<String>() {
      @Override public void accept(String s) {
        currentUser = MarsApplication.getLocalUser();
        // Only mode 0 reacts: the list is emptied, the user is re-read and subscribe runs again;
        // page is reset but isRefreshing keeps its value.
        if (presenter != null && mode == 0) {

          if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
          }
          page = 1;
          presenter.subscribe();
        }
      }
    });

    bindingView.recyclerView.setPullRefreshEnabled(true);
    bindingView.recyclerView.setLoadingMoreEnabled(true);
    currentUser = MarsApplication.getLocalUser();
    CatchLinearLayoutManager layoutManager = new CatchLinearLayoutManager(getContext());
    bindingView.recyclerView.setLayoutManager(layoutManager);

    adapter = new QuotesAdapter();
    bindingView.recyclerView.setAdapter(adapter);

    //设置刷新回调
    bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        if (mode == 0) {
          isRefreshing = true;
          page = 1;
          if (presenter != null) presenter.subscribe();
        } else {
          reloadWithMode(mode);
        }
      }

      // Uses the fragment's type and mode, so a type 2 list asks for page n with positions 1,
      // which the presenter maps to list type 0.
      @Override public void onLoadMore() {
        isRefreshing = false;
        page = page + 1;
        presenter.loadCoins(type, page, 20, null, mode, currentUser.getPassportId());
      }
    });

    bindingView.login.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(v.getContext(), LoginActivity.class));
      }
    });

    bindingView.goMarket.setOnClickListener(new View.OnClickListener() {
      // The parent fragment must be a MainQuotesFragment, or this cast throws.
      @Override public void onClick(View v) {
        ((MainQuotesFragment) getParentFragment()).selectQuotesTab();
      }
    });
  }

  @Override public void showCoins(List<Coin> coins) {

    if (isRefreshing) {
      adapter.clear();
    }
    bindingView.recyclerView.setVisibility(View.VISIBLE);
    bindingView.noOptional.setVisibility(View.GONE);
    bindingView.notLogin.setVisibility(View.GONE);
    // Both completions are reported because this same callback ends either a refresh or a
    // load-more.
    bindingView.recyclerView.loadMoreComplete();
    bindingView.recyclerView.refreshComplete();
    adapter.addAll(coins);
    adapter.notifyDataSetChanged();
    if (isRefreshing && mPosition == 1) {
      bindingView.recyclerView.scrollToPosition(0);
    }
    // Set again on every delivery so rows bound after this point get a click handler.
    adapter.setItemClickListener(QuotesFragment.this);
  }

  @Override public void showContent() {
    showContentView();
    // After the first result, or a failed request, loadData no longer resubscribes.
    isFirstLoad = false;
  }

  @Override public void showNoMore() {
    bindingView.recyclerView.loadMoreComplete();
    bindingView.recyclerView.refreshComplete();
    // Marks the list as exhausted so the footer shows its end text; for type 1 that is the text
    // set in initViews.
    bindingView.recyclerView.setNoMore(true);
  }

  @Override public void showLoginRequired() {
    bindingView.recyclerView.setVisibility(View.GONE);
    bindingView.noOptional.setVisibility(View.GONE);
    bindingView.notLogin.setVisibility(View.VISIBLE);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_quotes;
  }

  @Override public void showError() {
  }

  @Override public void showEmptyView() {
    bindingView.recyclerView.setVisibility(View.GONE);
    bindingView.noOptional.setVisibility(View.VISIBLE);
    bindingView.notLogin.setVisibility(View.GONE);
  }

  /**
   * The base-class refresh simply resubscribes, going through the same per-type checks as the
   * first load.
   */
  @Override protected void onRefresh() {
    if (presenter != null) {
      presenter.subscribe();
    }
  }

  public void bindPresenter(QuotesContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onItemClick(Coin coin) {
    Intent intent = new Intent(getContext(), QuotesDetailsActivity.class);
    // The whole coin goes into the coin extra, so Coin must be a type an Intent can carry.
    intent.putExtra("coin", coin);
    startActivity(intent);
  }

  public void setPosition(int position) {
    this.mPosition = position;
  }
}
