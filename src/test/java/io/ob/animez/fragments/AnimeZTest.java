/*
 * End-to-end Robolectric tests of the app's screens, providers and cast players. Before each test,
 * a SimpleWebServer serves stubs/animeflv on a free port and its url goes into the animeflv.url
 * property. BaseMainActivity is then built, the Wi-Fi address is set to loopback and mDevice is
 * selected as the cast route. Background results are awaited by alternating short sleeps with
 * draining the main looper. play runs the service a cast player launches and fetches what mDevice
 * was told to load.
 */
package io.ob.animez.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.net.wifi.*;
import android.os.*;
import android.support.v4.app.*;
import android.view.View;
import android.widget.*;

import com.google.android.gms.cast.*;
import com.telratro.appapi.utils.StringList;
import com.telratro.appapi.volley.*;
import com.telratro.mediadroid.actions.*;
import com.telratro.mediadroid.cast.CastController;
import com.telratro.mediadroid.fragments.interfaces.MdGridFragment;
import com.telratro.mediadroid.models.*;
import com.telratro.vihosts.models.Video;

import fi.iki.elonen.*;

import io.ob.animez.R;
import io.ob.animez.activities.BaseMainActivity;
import io.ob.animez.providers.ProviderFactory;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AnimeZTest {
    /**
     * Thread that last ran GridTest.loadData, compared with the main thread in
     * gridFragmentLoadsInBackground.
     */
    static Thread sLoader;

    /**
     * Echoes its first parameter as the loaded data; public and static since fragments need a
     * public no-argument constructor to be re-created.
     */
    public static class GridTest extends MdGridFragment<String, String> {
        protected String loadData(String... params) {
            sLoader = Thread.currentThread();
            return params[0];
        }
    }

    /**
     * Root is resolved from the working directory, so tests must run where stubs/animeflv exists.
     */
    private final SimpleWebServer mSite = new SimpleWebServer(null, 0, new File("stubs/animeflv"), true);
    private final RemoteMediaPlayer mDevice = new RemoteMediaPlayer();
    private ActivityController<BaseMainActivity> mController;
    private BaseMainActivity mActivity;
    private FragmentManager mManager;
    private ListView mList;

    @Before
    public void start() throws Exception {
        mSite.start();
        // Ends with a slash so volleyGivesUtf8Body can append anime/1.json directly.
        System.setProperty("animeflv.url", "http://localhost:" + mSite.getListeningPort() + "/");
        mController = Robolectric.buildActivity(BaseMainActivity.class).setup();
        mActivity = mController.get();
        mManager = mActivity.getSupportFragmentManager();
        mList = mActivity.findViewById(android.R.id.list);
        // A loopback IP makes the url that CastLocalService builds from the Wi-Fi address
        // reachable from this JVM in play.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(mActivity.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // Without a selected route the players report unavailable, as
        // chromecastPlayerLoadsEpisodeOnDevice checks.
        CastController.onRouteSelected(mDevice);
    }

    @After
    public void stop() {
        mSite.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 1000 rounds of 10 ms, about 10 s; draining the main looper each round lets results
        // posted from worker threads arrive. The final assert fails the test on timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String search(String query, int count) throws Exception {
        ((SearchView) shadowOf(mActivity).getOptionsMenu().findItem(R.id.itemSearch).getActionView()).setQuery(query, true);
        // A submitted query hides the list until results come in.
        assertFalse(mList.isShown());
        await(() -> mList.getCount() == count && mList.isShown());
        String titles = "";
        // Each title is followed by ';', e.g. 'One Piece;Naruto Shippuden;Naruto;' for three
        // results.
        for (int i = 0; i < count; i++) {
            titles += ((MdEntry) mList.getItemAtPosition(i)).title + ";";
        }
        return titles;
    }

    private <T extends Fragment> T show(T fragment) {
        mActivity.showFragment(fragment);
        mManager.executePendingTransactions();
        return fragment;
    }

    /**
     * Robolectric only records started services, so the one the player requested is built and
     * given a start command by hand. The returned string is the body fetched from the url mDevice
     * received.
     */
    private String play(ChromecastPlayer player, Video video) throws Exception {
        player.start(mActivity, video, new MdObject());
        var intent = shadowOf(mActivity).getNextStartedService();
        // The class is read from the intent, so this works for whichever service the player chose.
        Robolectric.buildService((Class<Service>) Class.forName(intent.getComponent().getClassName()), intent).create().startCommand(0, 1);
        // Drains the main looper so the service's result reaches the player before
        // mDevice.mediaInfo is read.
        shadowOf(Looper.getMainLooper()).idle();
        return new String(new URL(mDevice.mediaInfo.contentId).openStream().readAllBytes());
    }

    @Test
    public void startShowsDbSearch() {
        assertEquals(View.GONE, mActivity.findViewById(R.id.textProvider).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.widgetSocial).getVisibility());
        assertFalse(shadowOf(mActivity).getOptionsMenu().findItem(R.id.itemFavorites).isVisible());
    }

    @Test
    public void searchListsNewestFirstPageByPage() throws Exception {
        assertEquals("One Piece;Naruto Shippuden;Naruto;", search("O", 3));
    }

    @Test
    public void infoShowsDetails() throws Exception {
        search("naruto", 2);
        mList.getAdapter().getView(1, null, mList).performClick();
        mManager.executePendingTransactions();
        TextView description = mActivity.findViewById(R.id.description);
        await(() -> description.length() > 0);
        assertEquals("Un joven ninja sueña con ser Hokage.", description.getText().toString());
        assertEquals("Naruto", mActivity.getActionBar().getTitle());
    }

    @Test
    public void animeFlvReadsEpisodesAndLinks() throws Exception {
        var provider = ProviderFactory.get("AnimeFLV");
        // Second entry of the first page for 'naruto'; its second episode must be numbered 2, and
        // the first episode's first link comes from the local site.
        MdEntry naruto = provider.getLatestFilter("naruto").getEntries(0).get(1);
        List<Episode> episodes = provider.getEpisodes(naruto);
        assertEquals(2, episodes.get(1).number);
        assertEquals("https://cdn.animeflv.test/naruto-1.mp4", provider.getLinks(episodes.get(0)).get(0).url);
        naruto.id = 99;
        assertThrows(Exception.class, () -> provider.loadDetails(naruto));
    }

    @Test
    public void gridFragmentLoadsInBackground() throws Exception {
        GridTest grid = show(new GridTest());
        grid.execute("naruto");
        assertEquals(View.GONE, grid.getGridView().getVisibility());
        await(() -> grid.getGridView().getVisibility() == View.VISIBLE);
        assertNotSame(Looper.getMainLooper().getThread(), sLoader);
    }

    @Test
    public void popBackStackIfSafePopsOnlyBeforeStateIsSaved() {
        // Before state is saved, the pop runs and empties the back stack; after pause, stop and
        // saveInstanceState it is skipped and the entry stays.
        show(DbSearchFragment.newInstance()).popBackStackIfSafe();
        mManager.executePendingTransactions();
        assertEquals(0, mManager.getBackStackEntryCount());
        DbSearchFragment fragment = show(DbSearchFragment.newInstance());
        mController.pause().stop().saveInstanceState(new Bundle());
        fragment.popBackStackIfSafe();
        assertEquals(1, mManager.getBackStackEntryCount());
    }

    @Test
    public void volleyGivesUtf8Body() throws Exception {
        // Without init, getRequestQueue throws.
        assertThrows(IllegalStateException.class, VolleyManager::getRequestQueue);
        List<String> bodies = new ArrayList<>();
        VolleyManager.init(mActivity);
        VolleyManager.addRequest(new JsRequest(System.getProperty("animeflv.url") + "anime/1.json", bodies::add, null));
        await(() -> !bodies.isEmpty());
        // 'ñ' surviving shows the body was decoded as UTF-8.
        assertTrue(bodies.get(0).contains("sueña"));
    }

    @Test
    public void stringListMatchesIgnoringCase() {
        StringList list = new StringList();
        list.add("Naruto");
        assertTrue(list.containsIgnoreCase("NARUTO"));
        assertFalse(list.containsIgnoreCase("Bleach"));
        // matches is case-sensitive, so 'nar.*' fails on 'Naruto'.
        assertTrue(list.matches("Nar.*"));
        assertFalse(list.matches("nar.*"));
    }

    @Test
    public void chromecastPlayerLoadsEpisodeOnDevice() {
        ChromecastPlayer player = new ChromecastPlayer();
        // The ?token=1 query does not stop the url from being castable as mp4.
        Video video = new Video("http://cdn.test/naruto-2.mp4?token=1");
        video.subtitle = "http://cdn.test/naruto-2.vtt";
        CastController.onRouteUnselected();
        assertFalse(player.isAvailable(mActivity, video));
        CastController.onRouteSelected(mDevice);
        assertTrue(player.isAvailable(mActivity, video));
        Episode episode = new Episode();
        episode.season = 1;
        episode.number = 2;
        MdObject link = new MdObject();
        link.parent = episode;
        player.start(mActivity, video, link);
        MediaInfo info = mDevice.mediaInfo;
        // Expected: the url unchanged, video/mp4, buffered, a TV show with season 1 and episode 2
        // from the link's parent Episode, and the subtitle as the first track.
        assertEquals(Arrays.asList(video.url, "video/mp4", MediaInfo.STREAM_TYPE_BUFFERED, MediaMetadata.MEDIA_TYPE_TV_SHOW, 1, 2, video.subtitle),
                Arrays.asList(info.contentId, info.contentType, info.streamType, info.metadata.mediaType,
                        info.metadata.values.getInt(MediaMetadata.KEY_SEASON_NUMBER), info.metadata.values.getInt(MediaMetadata.KEY_EPISODE_NUMBER),
                        info.tracks.get(0).contentId));
        // Once the video needs a request header this player is unavailable;
        // castTranscodePlayerRelaysWithHeaders covers that case.
        video.headers.put("Referer", "http://animeflv.test/");
        assertFalse(player.isAvailable(mActivity, video));
    }

    @Test
    public void castLocalPlayerServesTheFile() throws Exception {
        // createTempFile adds digits before the suffix; the space and upper-case .MP4 test
        // url-encoding of the served path and case-insensitive type detection.
        File file = File.createTempFile("naruto 2", ".MP4");
        Files.write(file.toPath(), "bytes".getBytes());
        CastLocalPlayer player = new CastLocalPlayer();
        assertFalse(player.isAvailable(mActivity, new Video("http://cdn.test/naruto-2.mp4")));
        assertFalse(player.isAvailable(mActivity, new Video(file.getPath() + ".txt")));
        Video video = new Video("file://" + file.getPath());
        assertTrue(player.isAvailable(mActivity, video));
        assertEquals("bytes", play(player, video));
        // Only the file's own path is served: '/' on the same server gets 404, which
        // URL.openStream raises as a FileNotFoundException.
        assertThrows(IOException.class, () -> new URL(new URL(mDevice.mediaInfo.contentId), "/").openStream());
    }

    @Test
    public void castTranscodePlayerRelaysWithHeaders() throws Exception {
        // Echoes the Referer it receives; NanoHTTPD stores header names in lower case.
        NanoHTTPD source = new NanoHTTPD(0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(session.getHeaders().get("referer"));
            }
        };
        source.start();
        CastTranscodePlayer player = new CastTranscodePlayer();
        Video video = new Video("http://localhost:" + source.getListeningPort() + "/live.php");
        video.headers.put("Referer", "http://animeflv.test/");
        assertTrue(player.isAvailable(mActivity, video));
        // A body equal to the Referer shows the relay forwarded video.headers to the source.
        assertEquals("http://animeflv.test/", play(player, video));
        assertEquals(Arrays.asList(MediaInfo.STREAM_TYPE_LIVE, "video/*"), Arrays.asList(mDevice.mediaInfo.streamType, mDevice.mediaInfo.contentType));
        source.stop();
        video.host = "AceStream";
        assertFalse(player.isAvailable(mActivity, video));
    }
}
