/*
 * Maps a layout resource ID to the binding object for a view already inflated from that layout. A
 * static SparseIntArray first turns each of 65 layout IDs into a small code from 1 to 65.
 * getDataBinder then switches on that code, checks that the root view's tag is the exact string
 * expected for that layout, and constructs the matching binding class with the given component and
 * view. Unknown layout IDs yield null, while a known layout whose view has no tag or a different
 * tag ends in an exception. The static initializer fills the table at class load, so every call
 * sees the complete mapping.
 */
package com.taldatec.mars24;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.databinding.AppBarTabPagerBinding;
import com.taldatec.mars24.databinding.AppBarTitleActivityBinding;
import com.taldatec.mars24.databinding.ArticleBinding;
import com.taldatec.mars24.databinding.AssetDetailBinding;
import com.taldatec.mars24.databinding.AssetsItemRowBinding;
import com.taldatec.mars24.databinding.AuthorBindingImpl;
import com.taldatec.mars24.databinding.BannerNewsBinding;
import com.taldatec.mars24.databinding.BaseBindingImpl;
import com.taldatec.mars24.databinding.BusinessContactBinding;
import com.taldatec.mars24.databinding.CancelTitleActivityBinding;
import com.taldatec.mars24.databinding.CoinBindingImpl;
import com.taldatec.mars24.databinding.CoinHeaderBindingImpl;
import com.taldatec.mars24.databinding.CoinInfoBinding2;
import com.taldatec.mars24.databinding.CoinQuotesActivityBinding;
import com.taldatec.mars24.databinding.CoinStatsBindingImpl;
import com.taldatec.mars24.databinding.CoinTradeBinding;
import com.taldatec.mars24.databinding.CommentBinding;
import com.taldatec.mars24.databinding.ContentFrameBinding;
import com.taldatec.mars24.databinding.ExchangeBindingImpl;
import com.taldatec.mars24.databinding.ExchangeRecordBinding;
import com.taldatec.mars24.databinding.FeedbackBinding;
import com.taldatec.mars24.databinding.FlashItemBinding;
import com.taldatec.mars24.databinding.FrameBindingImpl;
import com.taldatec.mars24.databinding.FrameRecyclerBindingImpl;
import com.taldatec.mars24.databinding.FrameRecyclerViewBindingImpl;
import com.taldatec.mars24.databinding.JumpBinding;
import com.taldatec.mars24.databinding.ListSelectActivityBinding;
import com.taldatec.mars24.databinding.LoadingBinding;
import com.taldatec.mars24.databinding.LoginBinding;
import com.taldatec.mars24.databinding.LoginPromptBindingImpl;
import com.taldatec.mars24.databinding.MainTabsBinding;
import com.taldatec.mars24.databinding.MarketDetailBindingImpl;
import com.taldatec.mars24.databinding.NewCoinItemBinding;
import com.taldatec.mars24.databinding.NewsCardItemBinding;
import com.taldatec.mars24.databinding.NewsDetailItemBinding;
import com.taldatec.mars24.databinding.NewsItemBindingImpl;
import com.taldatec.mars24.databinding.NewsTitleRowBinding;
import com.taldatec.mars24.databinding.NewsTopicBinding;
import com.taldatec.mars24.databinding.ProfileBinding;
import com.taldatec.mars24.databinding.ProfileEditBinding;
import com.taldatec.mars24.databinding.RateBindingImpl;
import com.taldatec.mars24.databinding.RateRecyclerBinding;
import com.taldatec.mars24.databinding.RecommendUsActivityBinding;
import com.taldatec.mars24.databinding.RecyclerAppBarBinding;
import com.taldatec.mars24.databinding.RecyclerBinding;
import com.taldatec.mars24.databinding.RecyclerOnlyBinding;
import com.taldatec.mars24.databinding.ResetPasswordBindingImpl;
import com.taldatec.mars24.databinding.SearchAppBarListBinding;
import com.taldatec.mars24.databinding.SearchBindingImpl;
import com.taldatec.mars24.databinding.SearchEditBindingImpl;
import com.taldatec.mars24.databinding.SearchTabPagerBinding;
import com.taldatec.mars24.databinding.SelectPhotoDialogBinding;
import com.taldatec.mars24.databinding.SettingsActivityBinding;
import com.taldatec.mars24.databinding.ShareBindingImpl;
import com.taldatec.mars24.databinding.ShareDialogBinding;
import com.taldatec.mars24.databinding.ShareFragmentBinding;
import com.taldatec.mars24.databinding.SingleViewBinding;
import com.taldatec.mars24.databinding.TabPagerBinding;
import com.taldatec.mars24.databinding.TabViewPagerBindingImpl;
import com.taldatec.mars24.databinding.TitleBarBinding;
import com.taldatec.mars24.databinding.TitleBarFinishBinding;
import com.taldatec.mars24.databinding.ToolbarFinishBinding;
import com.taldatec.mars24.databinding.ToolbarLayoutBinding;
import com.taldatec.mars24.databinding.TradeRecordRowBinding;
import com.taldatec.mars24.databinding.VideoCardBindingImpl;

/**
 * Supplies DataBinderMapper's lookup for this package's layouts. It keeps no per-instance state:
 * every answer comes from the shared static table and the tag on the passed view. One instance can
 * therefore serve any number of calls, and two instances give identical results.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource ID to a case code. SparseIntArray.get returns 0 for a missing key,
     * which is why codes start at 1: code 0 means the layout is not one this mapper handles. The
     * initial capacity equals the 65 entries put below. Every code placed here needs a case with
     * the same number in the single-view getDataBinder, or the lookup falls to the default branch
     * and returns null.
     */
    private static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(65);

    static {
        // Codes are assigned one per layout, in this order, from 1 to 65 with no gaps or repeats.
        // A number means nothing beyond linking a put here to the case of the same number below,
        // so renumbering is harmless only if both sides change together. Putting the same layout
        // ID twice would keep only the later code, since put replaces the value for an existing
        // key.
        LAYOUT_ID_TO_CODE.put(R.layout.activity_quotes_details, 1);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_share, 2);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_myassets, 3);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_comment, 4);
        // popu_window receives code 5, so its view is bound by case 5 below. The pairing between a
        // layout and its binding class lives only in these two places and cannot be read from the
        // class names.
        LAYOUT_ID_TO_CODE.put(R.layout.popu_window, 5);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_news, 6);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_new_coin, 7);
        LAYOUT_ID_TO_CODE.put(R.layout.item_news_collections, 8);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_news_collections, 9);
        LAYOUT_ID_TO_CODE.put(R.layout.item_quotes_detail, 10);
        LAYOUT_ID_TO_CODE.put(R.layout.layout_news_header_item, 11);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_quotes_detail, 12);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_take_photo_dialog, 13);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_main_news, 14);
        LAYOUT_ID_TO_CODE.put(R.layout.item_quotes, 15);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_signup, 16);
        LAYOUT_ID_TO_CODE.put(R.layout.item_quotes_info, 17);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_info_edit, 18);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_base, 19);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_main, 20);
        // fragment_flash (21) and item_flash (60) are separate layouts with separate codes and
        // separate binding classes; similar names never share an entry.
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_flash, 21);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_edit_coin, 22);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_contact_us, 23);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_main_new_coin, 24);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_login, 25);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_modify_info, 26);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_web, 27);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_quotes, 28);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_news_search, 29);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_topic_type, 30);
        LAYOUT_ID_TO_CODE.put(R.layout.item_video, 31);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_splash, 32);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_edit_coin, 33);
        LAYOUT_ID_TO_CODE.put(R.layout.layout_news_header, 34);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_setting, 35);
        LAYOUT_ID_TO_CODE.put(R.layout.item_concept, 36);
        LAYOUT_ID_TO_CODE.put(R.layout.item_author, 37);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_author, 38);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_recommend_us, 39);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_signup, 40);
        LAYOUT_ID_TO_CODE.put(R.layout.item_news, 41);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_news, 42);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_mine, 43);
        LAYOUT_ID_TO_CODE.put(R.layout.item_ads, 44);
        LAYOUT_ID_TO_CODE.put(R.layout.item_new_coin, 45);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_concept, 46);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_share_preview, 47);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_login, 48);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_about_us, 49);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_quotes_search, 50);
        LAYOUT_ID_TO_CODE.put(R.layout.item_quotes_search, 51);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_exchange, 52);
        LAYOUT_ID_TO_CODE.put(R.layout.item_rate, 53);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_optional, 54);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_main_quotes, 55);
        LAYOUT_ID_TO_CODE.put(R.layout.item_search_history, 56);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_modify_info, 57);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_coin_details, 58);
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_follows, 59);
        LAYOUT_ID_TO_CODE.put(R.layout.item_flash, 60);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_news_search, 61);
        LAYOUT_ID_TO_CODE.put(R.layout.line_edit_coin, 62);
        LAYOUT_ID_TO_CODE.put(R.layout.activity_quotes_search, 63);
        LAYOUT_ID_TO_CODE.put(R.layout.item_my_assets, 64);
        // Last entry: layout_divider takes code 65, the highest code and the last case in the
        // switch. Adding a layout would take 66 here plus a new case 66 that returns its binding
        // class.
        LAYOUT_ID_TO_CODE.put(R.layout.layout_divider, 65);
    }

    /**
     * Resolves a single root view in a fixed order: layout lookup, then tag presence, then tag
     * match, then construction. Example: layoutId R.layout.item_rate yields code 53. If
     * view.getTag() equals "layout/item_rate_0", a new RateBindingImpl is returned. If it is
     * "layout/item_rate_1", an IllegalArgumentException names item_rate and the received tag. If
     * it is null, a RuntimeException is thrown instead.
     */
    @Override // android.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout ID absent from the table gives 0 here, as SparseIntArray.get does for missing
        // keys.
        int tag = LAYOUT_ID_TO_CODE.get(layoutId);
        // The code is checked before the view is touched, so a layout this mapper does not handle
        // returns null without calling view.getTag(). Such a call therefore succeeds even with an
        // untagged or null view, where the later steps would fail.
        if (tag <= 0) {
            // null tells the caller this mapper has no binding for the layout; it is not treated
            // as an error here.
            return null;
        }
        // The tag is read once and reused for both the null check and the string comparison in the
        // chosen case.
        Object viewTag = view.getTag();
        // A known layout whose root view carries no tag is rejected here with a generic
        // RuntimeException, so it never reaches a case and never gets the per-layout message.
        if (viewTag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares the tag to one fixed string of the form layout/<layout name>_0,
        // calling String.equals on the literal. A tag of another type, such as an Integer,
        // therefore never matches and leads to the exception. A match constructs a new binding on
        // every call; nothing is cached. The exception message concatenates the received tag, so
        // it shows that object's toString().
        switch (tag) {
            // Code 1 pairs activity_quotes_details with CoinQuotesActivityBinding. The tag literal
            // and the exception text both repeat the layout name, so renaming the layout means
            // editing the put above, this literal and this message together.
            case 1:
                if ("layout/activity_quotes_details_0".equals(viewTag)) {
                    return new CoinQuotesActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_quotes_details is invalid. Received: " + viewTag);
            case 2:
                if ("layout/fragment_share_0".equals(viewTag)) {
                    return new ShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + viewTag);
            case 3:
                if ("layout/activity_myassets_0".equals(viewTag)) {
                    return new AssetDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_myassets is invalid. Received: " + viewTag);
            case 4:
                if ("layout/activity_comment_0".equals(viewTag)) {
                    return new CommentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + viewTag);
            // Only the exact tag is accepted. A view whose layout ID matched code 5 but whose tag
            // differs still throws below, because the layout ID is not consulted again once the
            // code is known.
            case 5:
                if ("layout/popu_window_0".equals(viewTag)) {
                    return new RateRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popu_window is invalid. Received: " + viewTag);
            case 6:
                if ("layout/activity_news_0".equals(viewTag)) {
                    return new ArticleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + viewTag);
            // The binding receives the same component the caller passed. This method never
            // substitutes or checks it, so a null component reaches the constructor unchanged.
            case 7:
                if ("layout/fragment_new_coin_0".equals(viewTag)) {
                    return new FrameRecyclerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_coin is invalid. Received: " + viewTag);
            case 8:
                if ("layout/item_news_collections_0".equals(viewTag)) {
                    return new NewsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_collections is invalid. Received: " + viewTag);
            case 9:
                if ("layout/activity_news_collections_0".equals(viewTag)) {
                    return new ListSelectActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_news_collections is invalid. Received: " + viewTag);
            case 10:
                if ("layout/item_quotes_detail_0".equals(viewTag)) {
                    return new ExchangeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_quotes_detail is invalid. Received: " + viewTag);
            case 11:
                if ("layout/layout_news_header_item_0".equals(viewTag)) {
                    return new NewsTopicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_news_header_item is invalid. Received: " + viewTag);
            case 12:
                if ("layout/fragment_quotes_detail_0".equals(viewTag)) {
                    return new MarketDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quotes_detail is invalid. Received: " + viewTag);
            case 13:
                if ("layout/fragment_take_photo_dialog_0".equals(viewTag)) {
                    return new SelectPhotoDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_take_photo_dialog is invalid. Received: " + viewTag);
            // Codes 14, 24 and 55 are the fragment_main_ layouts. Each still has its own tag
            // string and binding class, so changing one of these cases leaves the others
            // untouched.
            case 14:
                if ("layout/fragment_main_news_0".equals(viewTag)) {
                    return new SearchTabPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_news is invalid. Received: " + viewTag);
            case 15:
                if ("layout/item_quotes_0".equals(viewTag)) {
                    return new CoinBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_quotes is invalid. Received: " + viewTag);
            case 16:
                if ("layout/fragment_signup_0".equals(viewTag)) {
                    return new ResetPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + viewTag);
            case 17:
                if ("layout/item_quotes_info_0".equals(viewTag)) {
                    return new CoinHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_quotes_info is invalid. Received: " + viewTag);
            case 18:
                if ("layout/activity_info_edit_0".equals(viewTag)) {
                    return new ProfileEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_edit is invalid. Received: " + viewTag);
            case 19:
                if ("layout/fragment_base_0".equals(viewTag)) {
                    return new LoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + viewTag);
            // activity_main resolves to MainTabsBinding only when its root tag is exactly
            // layout/activity_main_0. A different suffix than _0 falls through to the throw below.
            case 20:
                if ("layout/activity_main_0".equals(viewTag)) {
                    return new MainTabsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + viewTag);
            case 21:
                if ("layout/fragment_flash_0".equals(viewTag)) {
                    return new RecyclerAppBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_flash is invalid. Received: " + viewTag);
            case 22:
                if ("layout/fragment_edit_coin_0".equals(viewTag)) {
                    return new CoinTradeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_coin is invalid. Received: " + viewTag);
            case 23:
                if ("layout/activity_contact_us_0".equals(viewTag)) {
                    return new BusinessContactBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + viewTag);
            case 24:
                if ("layout/fragment_main_new_coin_0".equals(viewTag)) {
                    return new TabPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_new_coin is invalid. Received: " + viewTag);
            case 25:
                if ("layout/fragment_login_0".equals(viewTag)) {
                    return new LoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + viewTag);
            case 26:
                if ("layout/fragment_modify_info_0".equals(viewTag)) {
                    return new FeedbackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_info is invalid. Received: " + viewTag);
            case 27:
                if ("layout/activity_web_0".equals(viewTag)) {
                    return new ShareFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + viewTag);
            case 28:
                if ("layout/fragment_quotes_0".equals(viewTag)) {
                    return new LoginPromptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quotes is invalid. Received: " + viewTag);
            // fragment_news_search (29) and fragment_quotes_search (50) map to different classes,
            // SearchBindingImpl and SearchEditBindingImpl, so keep them apart when editing either
            // case.
            case 29:
                if ("layout/fragment_news_search_0".equals(viewTag)) {
                    return new SearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_search is invalid. Received: " + viewTag);
            case 30:
                if ("layout/activity_topic_type_0".equals(viewTag)) {
                    return new RecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_topic_type is invalid. Received: " + viewTag);
            case 31:
                if ("layout/item_video_0".equals(viewTag)) {
                    return new VideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + viewTag);
            case 32:
                if ("layout/activity_splash_0".equals(viewTag)) {
                    return new JumpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + viewTag);
            case 33:
                if ("layout/activity_edit_coin_0".equals(viewTag)) {
                    return new ToolbarFinishBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_coin is invalid. Received: " + viewTag);
            case 34:
                if ("layout/layout_news_header_0".equals(viewTag)) {
                    return new BannerNewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_news_header is invalid. Received: " + viewTag);
            case 35:
                if ("layout/activity_setting_0".equals(viewTag)) {
                    return new SettingsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + viewTag);
            // The comparison is case-sensitive, so a tag spelled layout/Item_concept_0 would not
            // match and would raise the exception below.
            case 36:
                if ("layout/item_concept_0".equals(viewTag)) {
                    return new TradeRecordRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_concept is invalid. Received: " + viewTag);
            case 37:
                if ("layout/item_author_0".equals(viewTag)) {
                    return new NewsDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + viewTag);
            case 38:
                if ("layout/activity_author_0".equals(viewTag)) {
                    return new AuthorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + viewTag);
            case 39:
                if ("layout/activity_recommend_us_0".equals(viewTag)) {
                    return new RecommendUsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recommend_us is invalid. Received: " + viewTag);
            case 40:
                if ("layout/activity_signup_0".equals(viewTag)) {
                    return new TitleBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + viewTag);
            // item_news (41) and item_news_collections (8) are distinct keys in the table. Their
            // tags share a prefix, but equals compares whole strings, so neither tag is ever
            // accepted by the other's case.
            case 41:
                if ("layout/item_news_0".equals(viewTag)) {
                    return new NewsCardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + viewTag);
            case 42:
                if ("layout/fragment_news_0".equals(viewTag)) {
                    return new FrameRecyclerViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + viewTag);
            case 43:
                if ("layout/fragment_mine_0".equals(viewTag)) {
                    return new ProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + viewTag);
            case 44:
                if ("layout/item_ads_0".equals(viewTag)) {
                    return new NewsTitleRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + viewTag);
            case 45:
                if ("layout/item_new_coin_0".equals(viewTag)) {
                    return new NewCoinItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_new_coin is invalid. Received: " + viewTag);
            case 46:
                if ("layout/fragment_concept_0".equals(viewTag)) {
                    return new RecyclerOnlyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_concept is invalid. Received: " + viewTag);
            case 47:
                if ("layout/activity_share_preview_0".equals(viewTag)) {
                    return new ShareDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_preview is invalid. Received: " + viewTag);
            // activity_login (48) and fragment_login (25) are separate layouts, bound by
            // ToolbarLayoutBinding and LoginBinding respectively; a change here does not reach
            // case 25.
            case 48:
                if ("layout/activity_login_0".equals(viewTag)) {
                    return new ToolbarLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + viewTag);
            case 49:
                if ("layout/activity_about_us_0".equals(viewTag)) {
                    return new AppBarTitleActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + viewTag);
            case 50:
                if ("layout/fragment_quotes_search_0".equals(viewTag)) {
                    return new SearchEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quotes_search is invalid. Received: " + viewTag);
            case 51:
                if ("layout/item_quotes_search_0".equals(viewTag)) {
                    return new CoinStatsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_quotes_search is invalid. Received: " + viewTag);
            case 52:
                if ("layout/activity_exchange_0".equals(viewTag)) {
                    return new ExchangeRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + viewTag);
            case 53:
                if ("layout/item_rate_0".equals(viewTag)) {
                    return new RateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_rate is invalid. Received: " + viewTag);
            case 54:
                if ("layout/fragment_optional_0".equals(viewTag)) {
                    return new TabViewPagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_optional is invalid. Received: " + viewTag);
            case 55:
                if ("layout/fragment_main_quotes_0".equals(viewTag)) {
                    return new AppBarTabPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_quotes is invalid. Received: " + viewTag);
            case 56:
                if ("layout/item_search_history_0".equals(viewTag)) {
                    return new BaseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + viewTag);
            case 57:
                if ("layout/activity_modify_info_0".equals(viewTag)) {
                    return new TitleBarFinishBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + viewTag);
            case 58:
                if ("layout/activity_coin_details_0".equals(viewTag)) {
                    return new CoinInfoBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_coin_details is invalid. Received: " + viewTag);
            case 59:
                if ("layout/fragment_follows_0".equals(viewTag)) {
                    return new SearchAppBarListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_follows is invalid. Received: " + viewTag);
            case 60:
                if ("layout/item_flash_0".equals(viewTag)) {
                    return new FlashItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_flash is invalid. Received: " + viewTag);
            case 61:
                if ("layout/activity_news_search_0".equals(viewTag)) {
                    return new ContentFrameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_news_search is invalid. Received: " + viewTag);
            // line_edit_coin (62), fragment_edit_coin (22) and activity_edit_coin (33) each get
            // their own code and binding class, so editing one of these cases does not affect the
            // other two.
            case 62:
                if ("layout/line_edit_coin_0".equals(viewTag)) {
                    return new SingleViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for line_edit_coin is invalid. Received: " + viewTag);
            case 63:
                if ("layout/activity_quotes_search_0".equals(viewTag)) {
                    return new CancelTitleActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_quotes_search is invalid. Received: " + viewTag);
            case 64:
                if ("layout/item_my_assets_0".equals(viewTag)) {
                    return new AssetsItemRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_assets is invalid. Received: " + viewTag);
            // This is the last handled code. It must stay equal to the highest value put into
            // LAYOUT_ID_TO_CODE, or layouts with higher codes reach the default branch.
            case 65:
                if ("layout/layout_divider_0".equals(viewTag)) {
                    return new FrameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_divider is invalid. Received: " + viewTag);
            // Reached only by a code that is in the table but has no case. Codes 1 to 65 are all
            // covered, so a new put without a matching case would make that layout return null,
            // just as an unknown layout does.
            default:
                return null;
        }
    }

    /**
     * Variant for several root views; it either returns null or throws. It returns null for a null
     * or empty array, for a layout ID absent from the table, or when the first view has a tag.
     * Only a non-empty array for a known layout whose first view is untagged reaches the throw.
     */
    @Override // android.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The || chain short-circuits from left to right. The null and length checks must come
        // before views[0] is read, or a null array would throw NullPointerException and an empty
        // one ArrayIndexOutOfBoundsException. views[0] itself must be non-null, and tags on later
        // views play no part. Example: a two-view array for item_rate whose first view has any tag
        // returns null.
        if (views == null || views.length == 0 || LAYOUT_ID_TO_CODE.get(layoutId) <= 0 || (views[0].getTag() != null)) {
            return null;
        }
        // Same message as the single-view untagged check, also thrown as a plain RuntimeException.
        throw new RuntimeException("view must have a tag");
    }
}
