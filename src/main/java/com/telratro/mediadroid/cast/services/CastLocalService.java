/*
 * Publishes a local video file over HTTP so a cast device can fetch it. Each start command stops
 * any running server, builds a new one with createServer, and returns a Video through the intent's
 * ResultReceiver. That Video points at the Wi-Fi address, the port and the getName path, and keeps
 * the original subtitle. Subclasses override createServer and getName to serve something else.
 */
package com.telratro.mediadroid.cast.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.text.format.Formatter;

import com.telratro.vihosts.models.Video;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;

public class CastLocalService extends Service {

    private NanoHTTPD mServer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Video video = (Video) intent.getSerializableExtra(CastServiceLauncher.EXTRA_VIDEO);
        if (mServer != null) {
            mServer.stop();
        }
        mServer = createServer(video);
        try {
            mServer.start();
        } catch (IOException e) {
            // If the port cannot be opened, the service stops and the receiver is never called.
            stopSelf();
            return START_NOT_STICKY;
        }
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String address = Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
        Video served = new Video("http://" + address + ":" + mServer.getListeningPort() + "/" + getName(video));
        served.subtitle = video.subtitle;
        Bundle data = new Bundle();
        data.putSerializable(CastServiceLauncher.EXTRA_VIDEO, served);
        ResultReceiver receiver = intent.getParcelableExtra(CastServiceLauncher.EXTRA_RECEIVER);
        receiver.send(0, data);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mServer.stop();
    }

    protected NanoHTTPD createServer(Video video) {
        File file = getFile(video);
        return new SimpleWebServer(null, 0, file.getParentFile(), true) {
            @Override
            public Response serve(IHTTPSession session) {
                // getUri is already percent-decoded, so it is matched against the raw file name;
                // any other path, the root included, gets 404.
                return session.getUri().equals("/" + file.getName()) ? super.serve(session) : getNotFoundResponse();
            }
        };
    }

    protected String getName(Video video) {
        return Uri.encode(getFile(video).getName());
    }

    private static File getFile(Video video) {
        return new File(Uri.parse(video.url).getPath());
    }

}
