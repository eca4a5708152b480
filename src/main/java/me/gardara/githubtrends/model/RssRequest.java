/*
 * Volley calls parseNetworkResponse on its worker thread, where parseItems turns the body bytes
 * into RssItems, and a success carries the cache headers. deliverResponse later passes the list to
 * the listener, while parse failures go to the error listener instead. Only title, link and
 * description are read, so updatedAt stays null and favorite false on every parsed item.
 */
package me.gardara.githubtrends.model;

import android.util.Xml;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.gardara.githubtrends.dto.RssItem;

/**
 * Fetches an RSS feed and hands its items (title, link, description) to the listener.
 */
public class RssRequest extends Request<List<RssItem>> {

    private final Response.Listener<List<RssItem>> mListener;

    public RssRequest(int method, String url, Response.Listener<List<RssItem>> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<List<RssItem>> parseNetworkResponse(NetworkResponse response) {
        try {
            // The cache entry comes from the response headers, so Volley caches the parsed list as
            // the server's headers allow.
            return Response.success(parseItems(response.data), HttpHeaderParser.parseCacheHeaders(response));
        } catch (XmlPullParserException | IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(List<RssItem> response) {
        mListener.onResponse(response);
    }

    private static List<RssItem> parseItems(byte[] data) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // The encoding comes from the XML declaration.
        parser.setInput(new ByteArrayInputStream(data), null);
        // nextTag skips the XML declaration and whitespace to reach the root element. A root other
        // than rss, such as an HTML error page, makes the whole response a ParseError.
        parser.nextTag();
        if (!"rss".equals(parser.getName())) {
            throw new XmlPullParserException("not an RSS feed: <" + parser.getName() + ">");
        }
        List<RssItem> items = new ArrayList<>();
        // Null outside an item, so the channel's own title, link and description are ignored.
        RssItem item = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("item".equals(name)) {
                    item = new RssItem();
                } else if (item != null && "title".equals(name)) {
                    // nextText returns the element's text and leaves the parser on its end tag; an
                    // element with child tags makes it throw.
                    item.setTitle(parser.nextText());
                } else if (item != null && "link".equals(name)) {
                    item.setLink(parser.nextText());
                } else if (item != null && "description".equals(name)) {
                    item.setDescription(parser.nextText());
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName()) && item != null) {
                items.add(item);
                item = null;
            }
        }
        return items;
    }
}
