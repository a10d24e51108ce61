package com.telratro.mediadroid.actions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.*;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.cast.*;
import com.squareup.okhttp.mockwebserver.*;
import com.telratro.mediadroid.cast.CastController;
import com.telratro.mediadroid.cast.services.*;
import com.telratro.mediadroid.models.*;
import com.telratro.vihosts.models.Video;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CastPlayersTest {
    private final FragmentActivity mActivity = Robolectric.setupActivity(FragmentActivity.class);
    private final RemoteMediaPlayer mDevice = new RemoteMediaPlayer();

    @Before
    public void connect() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(mActivity.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(info);
        CastController.onRouteSelected(mDevice);
    }

    private String play(ChromecastPlayer player, Video video, Class<? extends Service> service) throws Exception {
        player.start(mActivity, video, new MdObject());
        Intent intent = shadowOf(mActivity).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        try (InputStream in = new URL(mDevice.mediaInfo.contentId).openStream()) {
            return new String(in.readAllBytes());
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
        MediaInfo info = mDevice.mediaInfo;
        assertEquals(Arrays.asList(video.url, "video/mp4", MediaInfo.STREAM_TYPE_BUFFERED, MediaMetadata.MEDIA_TYPE_TV_SHOW, 1, 2,
                MediaTrack.TYPE_TEXT, video.subtitle), Arrays.asList(info.contentId, info.contentType, info.streamType,
                info.metadata.mediaType, info.metadata.values.getInt(MediaMetadata.KEY_SEASON_NUMBER),
                info.metadata.values.getInt(MediaMetadata.KEY_EPISODE_NUMBER), info.tracks.get(0).type, info.tracks.get(0).contentId));
        video.headers.put("Referer", "http://animeflv.test/");
        assertFalse(player.isAvailable(mActivity, video));
    }

    @Test
    public void castLocalPlayerServesTheFile() throws Exception {
        File file = File.createTempFile("naruto 2", ".MP4");
        Files.write(file.toPath(), "bytes".getBytes());
        CastLocalPlayer player = new CastLocalPlayer();
        assertFalse(player.isAvailable(mActivity, new Video("http://cdn.test/naruto-2.mp4")));
        assertFalse(player.isAvailable(mActivity, new Video(file.getPath() + ".txt")));
        Video video = new Video("file://" + file.getPath());
        assertTrue(player.isAvailable(mActivity, video));
        assertEquals("bytes", play(player, video, CastLocalService.class));
    }

    @Test
    public void castTranscodePlayerRelaysWithHeaders() throws Exception {
        MockWebServer source = new MockWebServer();
        source.enqueue(new MockResponse().setBody("live"));
        CastTranscodePlayer player = new CastTranscodePlayer();
        Video video = new Video(source.url("/live.php").toString());
        video.headers.put("Referer", "http://animeflv.test/");
        assertTrue(player.isAvailable(mActivity, video));
        assertEquals("live", play(player, video, CastTranscodeService.class));
        assertEquals(Arrays.asList(MediaInfo.STREAM_TYPE_LIVE, "video/*"), Arrays.asList(mDevice.mediaInfo.streamType, mDevice.mediaInfo.contentType));
        assertEquals("http://animeflv.test/", source.takeRequest().getHeader("Referer"));
        video.host = "AceStream";
        assertFalse(player.isAvailable(mActivity, video));
    }
}
