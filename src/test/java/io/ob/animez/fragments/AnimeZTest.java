package io.ob.animez.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;

import com.telratro.mediadroid.models.MdEntry;

import fi.iki.elonen.SimpleWebServer;

import io.ob.animez.*;
import io.ob.animez.activities.BaseMainActivity;
import io.ob.animez.providers.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AnimeZTest {
    private final SimpleWebServer mSite = new SimpleWebServer(null, 0, new File("stubs/animeflv"), true);
    private BaseMainActivity mActivity;
    private ListView mList;

    @Before
    public void start() throws Exception {
        mSite.start();
        System.setProperty("animeflv.url", "http://localhost:" + mSite.getListeningPort() + "/");
        mActivity = Robolectric.setupActivity(BaseMainActivity.class);
        mList = mActivity.findViewById(android.R.id.list);
    }

    @After
    public void stop() {
        mSite.stop();
    }

    private static String titles(List<?> entries) {
        StringBuilder titles = new StringBuilder();
        for (Object entry : entries) {
            titles.append(((MdEntry) entry).title).append(';');
        }
        return titles.toString();
    }

    private String search(String query, int count) throws Exception {
        Menu menu = shadowOf(mActivity).getOptionsMenu();
        ((SearchView) menu.findItem(R.id.itemSearch).getActionView()).setQuery(query, true);
        Await.until(() -> mList.getCount() == count);
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entries.add(mList.getItemAtPosition(i));
        }
        return titles(entries);
    }

    @Test
    public void startShowsDbSearch() {
        DbSearchFragment fragment = (DbSearchFragment) mActivity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(View.GONE, fragment.mTextProvider.getVisibility());
        assertEquals(View.GONE, fragment.mWidgetSocial.getVisibility());
        assertFalse(shadowOf(mActivity).getOptionsMenu().findItem(R.id.itemFavorites).isVisible());
    }

    @Test
    public void searchListsNewestFirstPageByPage() throws Exception {
        assertEquals("One Piece;Naruto Shippuden;Naruto;", search("O", 3));
        assertEquals("", search("zzz", 0));
    }

    @Test
    public void infoShowsDetails() throws Exception {
        search("naruto", 2);
        mList.getAdapter().getView(1, null, mList).performClick();
        Await.until(() -> mActivity.findViewById(R.id.description) != null
                && ((TextView) mActivity.findViewById(R.id.description)).length() > 0);
        assertEquals("Un joven ninja busca ser Hokage.", ((TextView) mActivity.findViewById(R.id.description)).getText().toString());
        assertEquals("Naruto", mActivity.getActionBar().getTitle());
    }

    @Test
    public void animeFlvReadsTheSite() throws Exception {
        IProvider provider = ProviderFactory.get("AnimeFLV");
        List<MdEntry> entries = provider.getEntries();
        assertEquals("One Piece;Naruto Shippuden;Bleach;Naruto;", titles(entries));
        assertEquals("Bleach;Naruto Shippuden;", titles(provider.getPopularFilter("").getEntries(1)));
        assertEquals("", titles(provider.getLatestFilter("NARUTO").getEntries(1)));
        MdEntry naruto = entries.get(3);
        assertEquals(2, provider.getEpisodes(naruto).get(1).number);
        assertEquals("https://cdn.animeflv.test/naruto-1.mp4", provider.getLinks(provider.getEpisodes(naruto).get(0)).get(0).url);
        naruto.id = 99;
        assertThrows(Exception.class, () -> provider.loadDetails(naruto));
    }
}
