/*
 * Turns feed JSON into Article objects and builds the query parameters for a feed request.
 * parseFeedResponse walks the top-level "data" array and hands each object entry to parseArticle.
 * parseArticle fills an Article from plain fields and from nested objects (cover images, filter
 * words, user info, video detail, video model, music, ring), and it recurses into a nested "data"
 * array to collect related articles. buildFeedParams merges signing values, device and display
 * details and FeedRequest fields into one string map. The type argument and the request flags
 * decide which optional keys are added, and reading TelephonyManager also fills the cached
 * identifiers in DeviceInfoUtil.
 */
package app.feed.api.article;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.feed.sdk.content.core.util.DeviceInfoUtil;
import app.feed.sdk.content.core.util.DisplayUtils;
import app.feed.sdk.content.core.util.AppVersion;
import app.feed.sdk.content.core.util.JsonUtils;
import app.feed.sdk.content.core.util.NetworkUtils;
import app.feed.sdk.content.core.util.SignatureUtils;
import dp.init.AccountSession;
import dp.init.AppContextHolder;
import dp.init.AppHost;
import dp.init.SignConfig;
import app.feed.sdk.content.core.vod.VodInfo;
import app.feed.sdk.content.core.settings.SettingsManager;
import app.feed.sdk.content.core.model.Article;
import app.feed.sdk.content.core.model.FilterWord;
import app.feed.sdk.content.core.model.ImageInfo;
import app.feed.sdk.content.core.model.MusicInfo;
import app.feed.sdk.content.core.model.RingInfo;
import app.feed.sdk.content.core.model.UserInfo;
import app.feed.sdk.content.core.model.VideoDetail;
import app.feed.sdk.content.core.model.VideoItem;
import app.feed.sdk.content.core.model.VideoModel;
import app.feed.sdk.content.core.response.FeedResponse;
import app.util2.StringHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * feed接口
 */
public class FeedApi {

    /**
     * Builds a FeedResponse that holds the raw JSON, the has_more flag and a new article list.
     * Articles keep the order they have in the JSON array, and fromNet only decides whether the
     * raw data array is also kept.
     */
    public static FeedResponse parseFeedResponse(boolean fromNet, JSONObject jsonObj) {
        FeedResponse feedResponse = new FeedResponse();
        feedResponse.setRaw(jsonObj);
        feedResponse.hasMore = JsonUtils.getBoolean(jsonObj, "has_more", true);
        feedResponse.articles = new ArrayList<Article>();
        JSONArray dataArr = JsonUtils.getJSONArray(jsonObj, "data");
        // Only callers that pass fromNet as true get dataArray set. The one-argument overload
        // passes false, so dataArray stays unset on that path.
        if (fromNet) {
            feedResponse.dataArray = dataArr;
        }
        // When the data array is missing, the response still carries an empty, non-null article
        // list.
        if (dataArr != null) {
            final int size = dataArr.length();
            for (int i = 0; i < size; ++i) {
                // optJSONObject returns null for a non-object element; such elements, and entries
                // whose group id cannot be parsed, are skipped.
                final JSONObject data = dataArr.optJSONObject(i);
                if (data == null) {
                    continue;
                }
                final Article article;
                try {
                    article = parseArticle(data);
                } catch (NumberFormatException e) {
                    continue;
                }
                // Each article takes whatever requestId the response holds after setRaw, since
                // nothing else in this method assigns it.
                article.requestId = feedResponse.requestId;
                feedResponse.getArticles().add(article);
            }
        }
        return feedResponse;
    }

    /**
     * Overload for responses that did not come from the network: it parses the same way but leaves
     * dataArray unset.
     */
    public static FeedResponse parseFeedResponse(JSONObject jsonObj) {
        return parseFeedResponse(false, jsonObj);
    }

    /**
     * 拼接请求流请求的参数
     */
    public static Map<String, String> buildFeedParams(FeedRequest request, int type, Map<String, Object> params) {
        // Every value is stored as a string. The type argument only matters when it is 2, which
        // enables personalRec and refresh paging. params is consulted only for "end_type". A later
        // put replaces an earlier one with the same key, as happens with category for profile
        // requests.
        Map<String, String> map = new HashMap<>();
        final String uuid = DeviceInfoUtil.getUuid();
        final String nonce = SignatureUtils.generateNonce();
        final String timestamp = StringHelper.formatQuotient(SignConfig.timestampMs, 1000L);
        // The signature covers the same nonce and timestamp that are put into the map below. All
        // three must come from this single call, because regenerating the nonce or timestamp after
        // signing would make them disagree with the signature.
        final String signature = SignatureUtils.createSignature(nonce, AppHost.signKey, timestamp);
        final String accessToken = AccountSession.getInstance().getAccessToken();

        //==========================签名相关信息
        map.put("need_video_model", "1");
        // The SDK version is a fixed string and does not come from build configuration.
        map.put("sdk_version", "2.9.1.8");
        // add vod_version
        String vodVerson = VodInfo.getVodVersion();
        map.put("vod_version", vodVerson);
        map.put("signature", signature);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce); // 随机数
        String category = request.category;
        map.put("partner", AppHost.partner);
        map.put("access_token", accessToken);
        // 频道id
        map.put("category", request.category);
        //==========================签名相关信息

        String imei;
        // When the host reports that phone state may not be used, the IMEI comes from the host
        // info and TelephonyManager is never touched.
        if (!AppHost.getHostInfo().isCanUsePhoneState()) {
            imei = AppHost.getHostInfo().getImei();
        } else {
            // TelephonyManager is only queried while the cached DeviceInfoUtil.imei is empty.
            // After a value is stored, later requests reuse it without another system call. The
            // subscriber id is cached at the same time.
            if (TextUtils.isEmpty(DeviceInfoUtil.imei)) {
                // Any Throwable, for example a SecurityException when the permission is not
                // granted, is swallowed. Parameter building then continues with the cached value,
                // which may still be empty.
                try {
                    // "phone" is the literal value of Context.TELEPHONY_SERVICE.
                    TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.context.getSystemService("phone");
                    if (telephonyManager != null) {
                        DeviceInfoUtil.imei = telephonyManager.getDeviceId();
                        DeviceInfoUtil.subscriberId = telephonyManager.getSubscriberId();
                    }
                } catch (Throwable e) {
                    // 无法读取设备标识，沿用缓存值
                }
            }
            imei = DeviceInfoUtil.imei;
        }
        // The IMEI may be null or empty here, and it is still put into the map under "imei".
        map.put("imei", imei);
        map.put("dt", DeviceInfoUtil.getDeviceType());
        // The API level is sent as a decimal string, for example "29".
        map.put("os_api", Build.VERSION.SDK_INT + "");
        // 网络状态
        map.put("ac", NetworkUtils.getAccessType(AppContextHolder.context));
        // 随机字符
        map.put("uuid", uuid);
        map.put("oaid", DeviceInfoUtil.getOaid());
        map.put("openudid", DeviceInfoUtil.getOpenUdid());
        map.put("imsi", DeviceInfoUtil.getImsi());
        // 返回网络类型
        map.put("type", DeviceInfoUtil.getNetworkType(AppContextHolder.context) + "");
        // 操作系统标识
        map.put("os", "Android");
        // 操作系统版本
        map.put("os_version", DeviceInfoUtil.getOsVersion());

        map.put("device_brand", DeviceInfoUtil.getDeviceBrand());
        // 应用版本信息
        map.put("clientVersion", AppVersion.getVersionName());
        map.put("urge_stay", request.urgeStay);
        // 设备的分辨率
        Locale locale = Locale.getDefault();
        DisplayUtils.loadMetrics(AppContextHolder.context);
        int screenWidth = DisplayUtils.screenWidth;
        DisplayUtils.loadMetrics(AppContextHolder.context);
        int screenHeight = DisplayUtils.screenHeight;
        // Width and height are joined with "*" using the default locale, so 1080 and 2340 give
        // "1080*2340".
        map.put("resolution", String.format(locale, "%d*%d", screenWidth, screenHeight));

        map.put("allow_stick", "1");

        //feed入口标志
        if (!TextUtils.isEmpty(request.scene))
            map.put("scene", request.scene);
        if (!TextUtils.isEmpty(request.groupIds)) {
            map.put("group_ids", request.groupIds);
        }
        // is_teenager is sent on every request, as "1" in teenager mode and "0" otherwise.
        if (AppHost.getHostInfo().isTeenagerMode()) {
            map.put("is_teenager", "1");
        } else {
            map.put("is_teenager", "0");
        }
        // A preload asks for a single item through custom_count, and it also skips the refresh
        // paging keys further down.
        if (request.isPreload) {
            map.put("is_preload", "1");
            map.put("custom_count", "1");
        }
        // Each of these optional request strings is added only when non-empty. Empty values leave
        // the key out instead of sending an empty string.
        if (!TextUtils.isEmpty(request.requestType)) {
            map.put("request_type", request.requestType);
        }
        if (!TextUtils.isEmpty(request.unionAdReq)) {
            map.put("union_ad_req", request.unionAdReq);
        }
        if (!TextUtils.isEmpty(request.interstitialAdReq)) {
            map.put("interstitial_ad_req", request.interstitialAdReq);
        }
        if (!TextUtils.isEmpty(request.postItInterstitialAdReq)) {
            map.put("post_it_interstitial_ad_req", request.postItInterstitialAdReq);
        }
        if (!TextUtils.isEmpty(request.preGids)) {
            map.put("pre_gids", request.preGids);
        }
        if (!TextUtils.isEmpty(request.skipAdUnion)) {
            map.put("skip_ad_union", request.skipAdUnion);
        }
        // is_cache_update is sent on every request as "1" or "0".
        map.put("is_cache_update", request.isCacheUpdate ? "1" : "0");
        // featureValues is only considered for these two categories, and only when featureType is
        // not 1. The live-square category always gets "webcastonly". The draw category maps
        // featureType 2 to "webcastonly" and 3 to "webcast", and any other value adds nothing. For
        // example, "hotsoon_video_detail_draw" with featureType 3 sends "webcast".
        if (request.featureType != 1 &&
                ("hotsoon_video_detail_draw".equals(request.category) || "saas_live_square_sati".equals(request.category))) {
            if ("saas_live_square_sati".equals(request.category)) {
                map.put("featureValues", "webcastonly");
            } else {
                if (request.featureType == 2) {
                    map.put("featureValues", "webcastonly");
                } else if (request.featureType == 3) {
                    map.put("featureValues", "webcast");
                }
            }
        }
        // personalRec "0" is sent only when type is 2 and the settings config has personalRec set
        // to 0. In every other case the key is absent.
        if (type == 2 && SettingsManager.getInstance().config.personalRec == 0) {
            map.put("personalRec", String.valueOf(0));
        }
        // Profile requests send the visited uid, a fixed direction and format, and an offset one
        // lower than the request's. For example, request.offset 1 is sent as "0".
        if (request.isProfile) {
            map.put("visited_uid", request.visitedUid);
            // 页数
            map.put("offset", String.valueOf(request.offset - 1));
            map.put("direction", "0");
            map.put("category", "profile_short_video");
            // 视频格式
            map.put("format", "native");
        }
        // When type is 2, the four paging keys come from refreshInfo. They are skipped entirely
        // for a preload or when refreshInfo is null, which also keeps refreshInfo from being
        // dereferenced.
        if (type == 2) {
            if (request.isPreload || request.refreshInfo == null) {
            } else {
                map.put("page", request.refreshInfo.page + "");
                map.put("refresh_request_id", request.refreshInfo.refreshRequestId);
                map.put("displayed_data_count", request.refreshInfo.displayedDataCount + "");
                map.put("last_ads_pos", request.refreshInfo.lastAdsPos);
            }
        }
        // The per-request screen size is sent only when both dimensions are positive. It is
        // converted with DisplayUtils.toDp and is separate from the "resolution" value built
        // above.
        if (request.screenWidth > 0 && request.screenHeight > 0) {
            map.put("screen_width", String.valueOf(DisplayUtils.toDp(request.screenWidth)));
            map.put("screen_height", String.valueOf(DisplayUtils.toDp(request.screenHeight)));
        }
        // article_level is added only for these two scenes.
        if ("video_text_chain".equals(request.scene) || "video_inner_push".equals(request.scene)) {
            // 具体场景的等级
            map.put("article_level", String.valueOf(request.articleLevel));
        }
        // Non-profile requests always carry is_outter. It is "1" when params has end_type
        // "outside" and "0" otherwise, which includes a null params map.
        if (!request.isProfile) {
            if (params != null && "outside".equals(params.get("end_type")))
                map.put("is_outter", String.valueOf(1));
            else
                map.put("is_outter", String.valueOf(0));
        }
        // root_gid and impr_count_from_root_gid are sent together, and only when rootGid is
        // positive.
        if (request.rootGid > 0) {
            map.put("root_gid", String.valueOf(request.rootGid));
            map.put("impr_count_from_root_gid", String.valueOf(request.impressionCountFromRootGid));
        }
        // session_refresh_id is sent only when it is positive, so zero and negative ids are left
        // out.
        if (request.sessionRefreshId > 0) {
            map.put("session_refresh_id", String.valueOf(request.sessionRefreshId));
        }
        return map;
    }

    /**
     * Handler bound to the main thread's looper. It is created when the class is first
     * initialised.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 解析Article实体
     */
    public static Article parseArticle(JSONObject data) {
        // Returns a new Article that keeps the source JSON in raw. A nested section stays null
        // when its JSON object is absent. List fields are only created when their first element is
        // added, so coverImages, filterWords, relatedArticles and videoDetail.videoList may all be
        // null.
        Article article = new Article();
        article.raw = data;

        final String groupIdStr = JsonUtils.getString(data, "group_id");
        final String itemIdStr = JsonUtils.getString(data, "item_id");
        // Long.valueOf throws NumberFormatException when group_id is missing or not numeric, and
        // nothing here catches it; the caller skips such an entry.
        article.groupId = Long.valueOf(groupIdStr);
        // When item_id is missing or not numeric, itemId falls back to groupId. For example,
        // group_id "123" with no item_id gives itemId 123.
        try {
            article.itemId = Long.valueOf(itemIdStr);
        } catch (Throwable e) {
            article.itemId = article.groupId;
        }

        article.videoId = JsonUtils.getString(data, "video_id");
        article.groupSource = JsonUtils.getInt(data, "group_source");
        article.tag = JsonUtils.getString(data, "tag");
        article.title = JsonUtils.getString(data, "title");
        article.source = JsonUtils.getString(data, "source");
        article.articleUrl = JsonUtils.getString(data, "article_url");
        article.publishTime = JsonUtils.getLong(data, "publish_time");
        article.behotTime = JsonUtils.getLong(data, "behot_time");


        JsonUtils.getString(data, "abstract");
        JsonUtils.getString(data, "share_url");
        article.shareCount = JsonUtils.getInt(data, "share_count");
        article.hasVideo = JsonUtils.getFlag(data, "has_video");
        // 视频播放次数
        article.videoWatchCount = JsonUtils.getInt(data, "video_watch_count");

        // 视频时间
        article.videoDuration = JsonUtils.getInt(data, "video_duration");
        JsonUtils.getInt(data, "tip");
        // 视频卡片上的标签
        article.label = JsonUtils.getString(data, "label");
        // 点赞数
        article.diggCount = JsonUtils.getInt(data, "digg_count");
        // 不喜欢
        JsonUtils.getInt(data, "bury_count");
        // 评论数
        article.commentCount = JsonUtils.getInt(data, "comment_count");
        // 评论url
        article.commentUrl = JsonUtils.getString(data, "comment_url");
        // 封面模式
        article.coverMode = JsonUtils.getInt(data, "cover_mode");
        // 分类Id
        article.category = JsonUtils.getInt(data, "category", 0);
        // 分类名词
        article.categoryName = JsonUtils.getString(data, "category_name");

        String firstFramePosterUrl = JsonUtils.getString(data, "first_frame_poster");
        article.firstFramePoster = firstFramePosterUrl;
        article.cellType = JsonUtils.getInt(data, "cell_type", -1);
        article.isStick = JsonUtils.getBoolean(data, "is_stick", false);
        String extra = JsonUtils.getString(data, "extra");
        article.extra = extra;

        // 搜索关键字
        article.searchSuggestWord = JsonUtils.getString(data, "search_suggest_word");
        // 搜索url
        article.searchUrl = JsonUtils.getString(data, "search_url");

        // images List<ImageInfo>
        JSONArray jsImages = JsonUtils.getJSONArray(data, "cover_image_list");
        // Each non-empty object in cover_image_list becomes an ImageInfo. Empty objects and
        // non-object elements are dropped, so coverImages can be shorter than the JSON array or
        // stay null.
        if (jsImages != null) {
            final int size = jsImages.length();
            for (int i = 0; i < size; ++i) {
                JSONObject jsImage = jsImages.optJSONObject(i);
                ImageInfo image = null;
                if (jsImage != null && jsImage.length() > 0) {
                    image = new ImageInfo();
                    image.url = JsonUtils.getString(jsImage, "url");
                    image.uri = JsonUtils.getString(jsImage, "uri");
                    image.width = JsonUtils.getInt(jsImage, "width");
                    image.height = JsonUtils.getInt(jsImage, "height");

                    // A url_list element contributes its "url" only when that string is non-empty,
                    // and urlList stays null if no element qualifies. A non-object element reaches
                    // JsonUtils.getString as a null urlJso.
                    JSONArray jsUrlList = JsonUtils.getJSONArray(jsImage, "url_list");
                    if (jsUrlList != null) {
                        final int urlListSize = jsUrlList.length();
                        for (int j = 0; j < urlListSize; ++j) {
                            JSONObject urlJso = jsUrlList.optJSONObject(j);
                            final String urlStr = JsonUtils.getString(urlJso, "url");
                            if (!TextUtils.isEmpty(urlStr)) {
                                if (image.urlList == null) {
                                    image.urlList = new ArrayList<>();
                                }
                                image.urlList.add(urlStr);
                            }
                        }
                    }
                }
                if (image != null) {
                    if (article.coverImages == null) {
                        article.coverImages = new ArrayList<>();
                    }
                    article.coverImages.add(image);
                }
            }
        }

        JSONArray jsFilters = JsonUtils.getJSONArray(data, "filter_words");
        // Each object element of filter_words adds one FilterWord, and non-object elements are
        // skipped.
        if (jsFilters != null) {
            final int size = jsFilters.length();
            for (int i = 0; i < size; ++i) {
                JSONObject jsFilter = jsFilters.optJSONObject(i);

                FilterWord filterWord = null;
                if (jsFilter != null) {
                    filterWord = new FilterWord();
                    JsonUtils.getString(jsFilter, "id");
                    JsonUtils.getString(jsFilter, "name");
                    // 是否已经选择
                    JsonUtils.getFlag(jsFilter, "is_selected");
                }
                if (filterWord != null) {
                    if (article.filterWords == null) {
                        article.filterWords = new ArrayList<>();
                    }
                    article.filterWords.add(filterWord);
                }
            }
        }

        // userinfo
        JSONObject userInfoJso = JsonUtils.getJSONObject(data, "user_info");
        UserInfo userInfo = null;
        // A UserInfo is created only when user_info is an object. The user id is kept as a string
        // and is not parsed as a number.
        if (userInfoJso != null) {
            userInfo = new UserInfo();
            // 头像url
            userInfo.avatarUrl = JsonUtils.getString(userInfoJso, "avatar_url");
            // 描述
            JsonUtils.getString(userInfoJso, "description");
            // true关注过，false没有关注
            JsonUtils.getFlag(userInfoJso, "follow");
            // 粉丝数量
            JsonUtils.getInt(userInfoJso, "follower_count");
            // 个人页面
            userInfo.homePage = JsonUtils.getString(userInfoJso, "home_page");
            // 账户Id
            JsonUtils.getLong(userInfoJso, "media_id");
            // 用户名称
            userInfo.userName = JsonUtils.getString(userInfoJso, "name");
            userInfo.userId = JsonUtils.getString(userInfoJso, "user_id");
            // 是否通过验证
            JsonUtils.getFlag(userInfoJso, "user_verified");
        }
        article.userInfo = userInfo;
        // video_detail
        VideoDetail videoDetail = null;
        JSONObject videoDetailJso = JsonUtils.getJSONObject(data, "video_detail");

        // A VideoDetail is created only when video_detail is present. Its duration is read as a
        // double and narrowed to float, so 15.5 becomes 15.5f.
        if (videoDetailJso != null) {
            videoDetail = new VideoDetail();
            // 状态码
            JsonUtils.getInt(videoDetailJso, "status");
            // videoid
            JsonUtils.getString(videoDetailJso, "video_id");
            // 视频封面
            String posterUrl = JsonUtils.getString(videoDetailJso, "poster_url");
            videoDetail.posterUrl = posterUrl;
            // 视频时间
            double videoDuration = JsonUtils.getDouble(videoDetailJso, "video_duration", 0);
            videoDetail.videoDuration = Double.valueOf(videoDuration).floatValue();
            // video_list
            JSONArray videoListJsArr = JsonUtils.getJSONArray(videoDetailJso, "video_list");
            if (videoListJsArr != null) {
                final int listSize = videoListJsArr.length();
                // Unlike the cover images, every element of video_list adds a VideoItem, including
                // non-object elements. As a result, videoList has the same length as the JSON
                // array.
                for (int i = 0; i < listSize; ++i) {
                    JSONObject videoListJso = videoListJsArr.optJSONObject(i);
                    VideoItem videoItem = new VideoItem();
                    // 主url
                    String mainUrl = JsonUtils.getString(videoListJso, "main_url");
                    videoItem.mainUrl = mainUrl;
                    // 备份url
                    String backupUrl = JsonUtils.getString(videoListJso, "backup_url_1");
                    videoItem.fileHash = JsonUtils.getString(videoListJso, "file_hash");
                    JsonUtils.getLong(videoListJso, "size");
                    JsonUtils.getLong(videoListJso, "url_expire");
                    JsonUtils.getString(videoListJso, "definition");
                    JsonUtils.getString(videoListJso, "vtype");
                    // 比特
                    JsonUtils.getInt(videoListJso, "bitrate");
                    // 视频宽
                    JsonUtils.getInt(videoListJso, "vwidth");
                    // 视频高
                    JsonUtils.getInt(videoListJso, "vheight");
                    if (videoDetail.videoList == null) {
                        videoDetail.videoList = new ArrayList<>();
                    }
                    videoDetail.videoList.add(videoItem);
                }
            }
        }
        article.videoDetail = videoDetail;


        // video_model
        VideoModel videoModel = null;
        JSONObject videoModelJso = JsonUtils.getJSONObject(data, "video_model");
        // The video model keeps its whole JSON in raw, next to the parsed video id and the
        // duration narrowed to float.
        if (videoModelJso != null) {
            videoModel = new VideoModel();
            videoModel.raw = videoModelJso;
            JsonUtils.getInt(videoModelJso, "status");
            JsonUtils.getString(videoModelJso, "message");
            JsonUtils.getFlag(videoModelJso, "enable_ssl");
            videoModel.videoId = JsonUtils.getString(videoModelJso, "video_id");
            double modelDuration = JsonUtils.getDouble(videoModelJso, "video_duration", 0);
            videoModel.videoDuration = Double.valueOf(modelDuration).floatValue();
            JsonUtils.getString(videoModelJso, "media_type");
            JsonUtils.getString(videoModelJso, "fallback_api");
            JsonUtils.getString(videoModelJso, "key_seed");
        }
        article.videoModel = videoModel;


        // music
        MusicInfo music = null;
        JSONObject musicJso = JsonUtils.getJSONObject(data, "music");
        // Of the music object, only the album cover and the title are stored on MusicInfo.
        if (musicJso != null) {
            music = new MusicInfo();
            // 封面url
            music.albumCover = JsonUtils.getString(musicJso, "album_cover");
            // 作者
            JsonUtils.getString(musicJso, "author");
            // 名称
            music.title = JsonUtils.getString(musicJso, "title");

            final String musicIdStr = JsonUtils.getString(musicJso, "music_id");
            // The parsed value is discarded; a missing or non-numeric music_id is ignored.
            try {
                Long.valueOf(musicIdStr).longValue();
            } catch (NumberFormatException ignored) {
            }
        }
        article.music = music;

        // ring
        RingInfo ring = null;
        JSONObject ringJso = JsonUtils.getJSONObject(data, "ring");
        // Of the ring object, the icon link, title and title link are stored on RingInfo.
        if (ringJso != null) {
            ring = new RingInfo();
            JsonUtils.getString(ringJso, "icon");
            // 跳转链接
            ring.iconLink = JsonUtils.getString(ringJso, "icon_link");
            // 标题
            ring.title = JsonUtils.getString(ringJso, "title");
            // 标题的跳转链接
            ring.titleLink = JsonUtils.getString(ringJso, "title_link");

        }
        article.ring = ring;
        article.adId = JsonUtils.getString(data, "ad_id", null);

        article.cid = JsonUtils.getString(data, "cid", null);
        article.adm = JsonUtils.getString(data, "adm", null);
        // rank_score is read as a double, with 0 as the last argument, and then narrowed to float.
        final double rankScore = JsonUtils.getDouble(data, "rank_score", 0);
        article.rankScore = Double.valueOf(rankScore).floatValue();
        article.adType = JsonUtils.getInt(data, "ad_type", 0);

        // Nested "data" entries are parsed recursively as related articles with the same rules; a
        // related entry whose group id cannot be parsed is skipped.
        JSONArray jsRelatedGroups = JsonUtils.getJSONArray(data, "data");
        // The recursion goes as deep as the JSON nests "data" arrays, so a related article can
        // itself hold related articles.
        if (jsRelatedGroups != null && jsRelatedGroups.length() > 0) {
            final int size = jsRelatedGroups.length();
            for (int i = 0; i < size; ++i) {
                JSONObject jsRelatedGroup = jsRelatedGroups.optJSONObject(i);
                // Non-object elements are skipped, so related articles never receive a null element.
                if (jsRelatedGroup != null) {
                    Article relatedArticle;
                    try {
                        relatedArticle = parseArticle(jsRelatedGroup);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    if (article.relatedArticles == null) {
                        article.relatedArticles = new ArrayList<>();
                    }
                    article.relatedArticles.add(relatedArticle);
                }
            }
        }

        // live_room is stored as its raw JSONObject and is not parsed any further here.
        article.liveRoom = JsonUtils.getJSONObject(data, "live_room");
        article.enterFromMerge = JsonUtils.getString(data, "enter_from_merge", null);
        article.enterMethod = JsonUtils.getString(data, "enter_method", null);

        return article;
    }


}
