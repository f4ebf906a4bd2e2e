/*
 * Describes a page through a path, a title and JSON data.
 */
package app.log;

import org.json.JSONObject;

public interface PageInfo {
    String path();

    String title();

    JSONObject getPageData();
}
