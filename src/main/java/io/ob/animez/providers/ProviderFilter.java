/*
 * Paged source for one query; callers start at page 0 and treat an empty page as the end.
 */
package io.ob.animez.providers;

import com.telratro.mediadroid.models.MdEntry;

import java.util.List;

public interface ProviderFilter {
    List<MdEntry> getEntries(int page) throws Exception;
}
