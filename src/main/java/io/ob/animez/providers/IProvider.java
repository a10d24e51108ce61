/*
 * Contract for content sources. Subclasses must supply links, details, episodes and a site id.
 * Listing entries, popular and latest filters, and search are opt-in overrides whose defaults
 * throw, return null or report false.
 */
package io.ob.animez.providers;

import com.telratro.mediadroid.models.Episode;
import com.telratro.mediadroid.models.Link;
import com.telratro.mediadroid.models.MdEntry;

import java.util.List;

public abstract class IProvider extends com.telratro.mediadroid.models.IProvider {
    public abstract List<Link> getLinks(Episode episode) throws Exception;
    public abstract void loadDetails(MdEntry entry) throws Exception;
    public abstract List<Episode> getEpisodes(MdEntry entry) throws Exception;
    public abstract int getSiteId();

    public List<MdEntry> getEntries() throws Exception {
        // Throwing a plain Exception signals that listing is unsupported unless a subclass
        // overrides this.
        throw new Exception();
    }

    public ProviderFilter getPopularFilter(final String query) {
        // Null means the provider offers no popular filter.
        return null;
    }

    public ProviderFilter getLatestFilter(final String query) {
        return null;
    }

    public boolean isSearchable() {
        return false;
    }
}
