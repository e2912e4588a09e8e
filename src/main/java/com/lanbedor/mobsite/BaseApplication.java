package com.lanbedor.mobsite;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.dradelio.mobsite.getway.domain.protocol.AddCartProduct;
import com.lanbedor.mobsite.db.AppDatabaseHelper;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.sdk.common.util.HostSetting;
import com.j256.ormlite.dao.Dao;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用程序：保存全局上下文、界面栈、购物车状态，初始化图片加载、数据库和推送
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private static AppDatabaseHelper dbHelper;

    /**
     * 默认图片显示配置，所有列表和详情共用
     */
    public static DisplayImageOptions imageOptions;

    /**
     * 主页面要选中的底部标签，MainActivity 在创建和重新打开时读取
     */
    public static int currentTabIndex = 0;

    /** Set once a level-2 update was offered, so later resumes skip the version check. */
    public static boolean skipVersionCheck = false;
    public static boolean isRunning = false;

    /** Not logged in: goods added to the cart are kept here until they are merged after login. */
    private static final List<AddCartProduct> localCartProducts = new ArrayList<AddCartProduct>();

    public ArrayList<Activity> activities = new ArrayList<Activity>();

    /** Cart goods count from the server. */
    public int cartCount = 0;
    /** Cart order count shown on the floating cart badge. */
    public int cartOrderCount = 0;
    /** Number of goods in the local (logged-out) cart. */
    public int localCartCount = 0;
    public int cartUpdateCount = 0;

    public int sessionCounter = 0;
    public int userCounter = 0;

    /** The database is opened as soon as the context is attached, so a receiver made before onCreate finds it. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        dbHelper = new AppDatabaseHelper(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        initImageLoader(this);
        JPushInterface.init(this);
    }

    private static void initImageLoader(Context context) {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .defaultDisplayImageOptions(imageOptions)
                    .imageDownloader(new BaseImageDownloader(context) {
                        // image addresses go where the one host setting sends them
                        @Override
                        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                            return super.getStreamFromNetwork(HostSetting.resolve(imageUri), extra);
                        }
                    })
                    .build();
            ImageLoader.getInstance().init(config);
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /** The application itself: getApplicationContext() is still null while the context is attached. */
    public static Context getAppContext() {
        return instance;
    }

    public static AppDatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public Dao<ProvinceBean, Integer> getProvinceDao() {
        return dbHelper.getProvinceDao();
    }

    public Dao<CityBean, Integer> getCityDao() {
        return dbHelper.getCityDao();
    }

    public Dao<CountyBean, Integer> getCountyDao() {
        return dbHelper.getCountyDao();
    }

    public static List<AddCartProduct> getLocalCartProducts() {
        return localCartProducts;
    }

    /** Called once the local cart was merged into the user's cart on the server. */
    public static void clearLocalCartProducts() {
        localCartProducts.clear();
        if (instance != null) {
            instance.localCartCount = 0;
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
