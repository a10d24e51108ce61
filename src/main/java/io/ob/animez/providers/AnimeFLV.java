/*
 * Provider that reads JSON files from a base URL through the shared OkHttp client and parses them
 * with org.json. The latest filter downloads the full title list, keeps the matching titles and
 * cuts out one page. loadDetails and getEpisodes read the same per-entry file. getLinks expects an
 * Episode whose parent is its MdEntry, as getEpisodes sets it, and uses that entry to name the
 * episode file.
 */
package io.ob.animez.providers;

import com.squareup.okhttp.Request;
import com.telratro.appapi.http.OkHttp;
import com.telratro.mediadroid.models.Episode;
import com.telratro.mediadroid.models.Link;
import com.telratro.mediadroid.models.MdEntry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AnimeFLV extends IProvider {

    private static final int PAGE_SIZE = 2;

    /**
     * Can be overridden through the animeflv.url system property; paths are appended directly, so
     * the base must end with a slash.
     */
    private final String mBaseUrl = System.getProperty("animeflv.url", "https://animeflv.net/");

    private String get(String path) throws Exception {
        // execute blocks until the whole response is read, so these methods must be called off the
        // main thread.
        return OkHttp.getOkHttpClient().newCall(new Request.Builder().url(mBaseUrl + path).build()).execute().body().string();
    }

    @Override
    public ProviderFilter getLatestFilter(String query) {
        return page -> {
            JSONArray array = new JSONArray(get("animes.json"));
            List<MdEntry> entries = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // A case-insensitive substring match on the title; the full list is fetched again
                // for every page.
                if (item.getString("title").toLowerCase().contains(query.toLowerCase())) {
                    MdEntry entry = new MdEntry();
                    entry.id = item.getInt("id");
                    entry.title = item.getString("title");
                    entry.image = mBaseUrl + item.getString("image");
                    entry.provider = "AnimeFLV";
                    entries.add(entry);
                }
            }
            int size = entries.size();
            // Clamping both bounds to size makes pages past the end empty: with 3 matches, page 1
            // is subList(2, 3) and page 2 is subList(3, 3).
            return entries.subList(Math.min(page * PAGE_SIZE, size), Math.min((page + 1) * PAGE_SIZE, size));
        };
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public void loadDetails(MdEntry entry) throws Exception {
        entry.description = new JSONObject(get("anime/" + entry.id + ".json")).getString("description");
    }

    @Override
    public List<Episode> getEpisodes(MdEntry entry) throws Exception {
        JSONArray array = new JSONObject(get("anime/" + entry.id + ".json")).getJSONArray("episodes");
        List<Episode> episodes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Episode episode = new Episode();
            episode.number = array.getJSONObject(i).getInt("number");
            episode.parent = entry;
            episodes.add(episode);
        }
        return episodes;
    }

    @Override
    public List<Link> getLinks(Episode episode) throws Exception {
        MdEntry entry = (MdEntry) episode.getParent();
        // Entry id 12 and episode 3 give the path "episode/12-3.json".
        JSONArray array = new JSONArray(get("episode/" + entry.id + "-" + episode.number + ".json"));
        List<Link> links = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Link link = new Link();
            link.url = array.getJSONObject(i).getString("url");
            link.name = array.getJSONObject(i).getString("host");
            link.parent = episode;
            links.add(link);
        }
        return links;
    }

    @Override
    public int getSiteId() {
        return 1;
    }

}
