/*
 * When its data-change callback fires, writes one PropertyDetails per entry of link through the
 * repository's mRef, keyed by the last slash-separated part of that link. The snapshot is only
 * checked for null and its contents are not read, and cancellation does nothing else.
 */
package com.dalrenex.gis;

import b4.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinatesWriteListener
        implements b4.p_2 {

    /**
     * Matched to coordinates by index: entry i of each list describes the same item, so
     * coordinates needs at least as many entries as link.
     */
    final ArrayList<String> link;

    final ArrayList<String> coordinates;

    final FirebaseRepository repository;

    public CoordinatesWriteListener(
            ArrayList<String> link,
            ArrayList<String> coordinates,
            FirebaseRepository repository) {
        this.link = link;
        this.coordinates = coordinates;
        this.repository = repository;
    }

    @Override
    public void onDataChange(b_2 dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");

        int size = this.link.size();
        for (int i = 0; i < size; ++i) {
            PropertyDetails details = new PropertyDetails();
            String string2 = this.link.get(i);
            Intrinsics.checkNotNullExpressionValue(string2, "get(...)");
            details.setKml(string2);
            Object linkname = this.link.get(i);
            Intrinsics.checkNotNullExpressionValue(linkname, "get(...)");

            // Split the link on "/", keeping empty parts
            CharSequence sequence = (CharSequence) linkname;
            Pattern pattern = Pattern.compile("/");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(sequence);
            Collection parts;
            // With no slash the whole link is the only part; otherwise each match closes a part
            // and the text after the last slash is added after the loop, so a/b/c.kml gives a, b,
            // c.kml and a//b gives a, an empty part, b.
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(sequence.toString());
            } else {
                ArrayList<String> list = new ArrayList<>(10);
                int start = 0;
                do {
                    list.add(sequence.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                list.add(sequence.subSequence(start, sequence.length()).toString());
                parts = list;
            }
            String[] linkList1 = (String[]) parts.toArray(new String[0]);
            String coordinate = this.coordinates.get(i);
            Intrinsics.checkNotNullExpressionValue(coordinate, "get(...)");
            // setKml runs twice, so the details end up holding the coordinate string there, while
            // the link itself goes to setLink.
            details.setKml(coordinate);
            String linkValue = this.link.get(i);
            Intrinsics.checkNotNullExpressionValue(linkValue, "get(...)");
            details.setLink(linkValue);
            // The key is the final part, so for a/b/c.kml the details go under c.kml, and two
            // links with the same final part use the same key.
            this.repository.mRef.b(linkList1[linkList1.length - 1])
                    .d(details);
        }
    }

    @Override
    public void onCancelled(b4.c_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }
}
