package com.telratro.mediadroid.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.telratro.mediadroid.cast.CastController;
import com.telratro.mediadroid.cast.services.CastLocalService;
import com.telratro.mediadroid.cast.services.CastTranscodeService;
import com.telratro.mediadroid.models.Episode;
import com.telratro.mediadroid.models.MdObject;
import com.telratro.vihosts.models.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CastPlayersTest {

    private final FragmentActivity mActivity = Robolectric.setupActivity(FragmentActivity.class);
    private final RemoteMediaPlayer mDevice = new RemoteMediaPlayer();

    @Before
    public void connect() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        CastController.onRouteSelected(mDevice);
    }

    private <T extends Service> MediaInfo startService(Class<T> service) {
        Intent intent = shadowOf(mActivity).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return mDevice.getMediaInfo();
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void chromecastPlayerLoadsEpisodeOnDevice() {
        ChromecastPlayer player = new ChromecastPlayer();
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
        MediaInfo info = mDevice.getMediaInfo();
        assertEquals(video.url, info.getContentId());
        assertEquals("video/mp4", info.getContentType());
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, info.getStreamType());
        assertEquals(MediaMetadata.MEDIA_TYPE_TV_SHOW, info.getMetadata().getMediaType());
        assertEquals(1, info.getMetadata().getInt(MediaMetadata.KEY_SEASON_NUMBER));
        assertEquals(2, info.getMetadata().getInt(MediaMetadata.KEY_EPISODE_NUMBER));
        assertEquals(1, info.getMediaTracks().size());
        assertEquals(MediaTrack.TYPE_TEXT, info.getMediaTracks().get(0).getType());
        assertEquals(video.subtitle, info.getMediaTracks().get(0).getContentId());

        video.headers.put("Referer", "http://animeflv.test/");
        assertFalse(player.isAvailable(mActivity, video));
    }

    @Test
    public void castLocalPlayerServesTheFile() throws Exception {
        File file = File.createTempFile("naruto 2", ".MP4");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        CastLocalPlayer player = new CastLocalPlayer();
        assertFalse(player.isAvailable(mActivity, new Video("http://cdn.test/naruto-2.mp4")));
        assertFalse(player.isAvailable(mActivity, new Video(file.getPath() + ".txt")));
        Video video = new Video("file://" + file.getPath());
        assertTrue(player.isAvailable(mActivity, video));

        player.start(mActivity, video, new MdObject());
        MediaInfo info = startService(CastLocalService.class);
        assertTrue(info.getContentId().startsWith("http://127.0.0.1:"));
        assertArrayEquals(new byte[] {1, 2, 3}, read(info.getContentId()));
    }

    @Test
    public void castTranscodePlayerRelaysWithHeaders() throws Exception {
        MockWebServer source = new MockWebServer();
        source.enqueue(new MockResponse().setBody("live"));
        source.start();
        CastTranscodePlayer player = new CastTranscodePlayer();
        Video video = new Video(source.url("/live.php").toString());
        video.headers.put("Referer", "http://animeflv.test/");
        assertTrue(player.isAvailable(mActivity, video));
        video.host = "AceStream";
        assertFalse(player.isAvailable(mActivity, video));

        player.start(mActivity, video, new MdObject());
        MediaInfo info = startService(CastTranscodeService.class);
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, info.getStreamType());
        assertEquals("video/*", info.getContentType());
        assertEquals("live", new String(read(info.getContentId())));
        assertEquals("http://animeflv.test/", source.takeRequest().getHeader("Referer"));
        source.shutdown();
    }

}
