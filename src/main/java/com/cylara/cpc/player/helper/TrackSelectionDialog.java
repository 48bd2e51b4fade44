/*
 * Builds a single-choice list from the track selector's current mapping and applies the viewer's
 * pick back to that same selector. A caller first asks willHaveContent whether there is anything
 * to show, then gets an instance from createForTrackSelector, which stores the selector and an
 * optional dismiss listener. When the dialog is created, rows() turns the mapped tracks into
 * labelled rows. A tap passes the matching row to select, which rewrites the selector's parameters
 * for that row's track type.
 */
package com.cylara.cpc.player.helper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the viewer pick the video, audio or text track the player plays: one list of the tracks of the video,
 * audio and text renderers (with "Auto" for each type, which clears the choice); a pick overrides the track
 * selector's choice for that type.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * The order of this array sets the order of the list's sections: video rows first, then audio,
     * then text. Renderers of any other type are never listed.
     */
    private static final int[] TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    /** Whether the selector's current tracks include any video, audio or text track to pick. */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        // The selector gives null until it has mapped any tracks, so nothing can be shown and the
        // result is false.
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            return false;
        }
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            if (isShown(info.getRendererType(renderer)) && info.getTrackGroups(renderer).length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Call this before showing the dialog, because onCreateDialog and select both read the
     * selector stored here.
     */
    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
                                                              DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static boolean isShown(int trackType) {
        for (int type : TYPES) {
            if (type == trackType) {
                return true;
            }
        }
        return false;
    }

    /** One row of the list: a track (group and index) of a type, or that type's "Auto" (group null). */
    private static final class Row {
        final int type;
        @Nullable final TrackGroup group;
        final int track;
        final String label;

        Row(int type, @Nullable TrackGroup group, int track, String label) {
            this.type = type;
            this.group = group;
            this.track = track;
            this.label = label;
        }
    }

    /**
     * Rows are built from the mapping as it stands when the dialog is created. For each type,
     * every renderer of that type with at least one group adds an Auto row, then one row for each
     * track in each of its groups. Example: one video renderer with a group of 3 formats and one
     * audio renderer with 2 groups of 1 track give Video: Auto, 3 video rows, Audio: Auto and 2
     * audio rows, 7 rows in all.
     */
    private List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            return rows;
        }
        for (int type : TYPES) {
            for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
                if (info.getRendererType(renderer) != type) {
                    continue;
                }
                TrackGroupArray groups = info.getTrackGroups(renderer);
                if (groups.length == 0) {
                    continue;
                }
                // An Auto row has a null group, and select reads that as "clear the override
                // only".
                rows.add(new Row(type, null, 0, typeName(type) + ": Auto"));
                for (int g = 0; g < groups.length; g++) {
                    TrackGroup group = groups.get(g);
                    for (int t = 0; t < group.length; t++) {
                        rows.add(new Row(type, group, t, typeName(type) + ": " + describe(group.getFormat(t))));
                    }
                }
            }
        }
        return rows;
    }

    /**
     * Any type other than video or audio is labelled "Text", which is correct only because TYPES
     * limits the types that reach here.
     */
    private static String typeName(int type) {
        return type == C.TRACK_TYPE_VIDEO ? "Video" : type == C.TRACK_TYPE_AUDIO ? "Audio" : "Text";
    }

    /**
     * Joins the size, language and bitrate that are present with ", ", giving the bitrate in kbps
     * by integer division. Example: 1280x720 at 2,499,999 bps with no language gives "1280x720,
     * 2499 kbps". With none of the three, it falls back to the format id, then to "track".
     */
    private static String describe(Format format) {
        StringBuilder b = new StringBuilder();
        if (format.width > 0 && format.height > 0) {
            b.append(format.width).append('x').append(format.height);
        }
        if (format.language != null) {
            b.append(b.length() > 0 ? ", " : "").append(format.language);
        }
        if (format.bitrate > 0) {
            b.append(b.length() > 0 ? ", " : "").append(format.bitrate / 1000).append(" kbps");
        }
        return b.length() > 0 ? b.toString() : (format.id != null ? format.id : "track");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The click handler captures this same list, so the index of the tapped item matches the
        // label built from it.
        final List<Row> rows = rows();
        CharSequence[] labels = new CharSequence[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            labels[i] = rows.get(i).label;
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> select(rows.get(which)))
                .create();
    }

    /**
     * Clearing the type's overrides first leaves at most one override for each type. An Auto row
     * stops there, so the selector chooses on its own again. A track row overrides its type with
     * that single track of its group, and setParameters applies the change.
     */
    private void select(Row row) {
        DefaultTrackSelector.Parameters.Builder parameters = trackSelector.buildUponParameters()
                .clearOverridesOfType(row.type);
        if (row.group != null) {
            parameters.setOverrideForType(new TrackSelectionOverride(row.group, Collections.singletonList(row.track)));
        }
        trackSelector.setParameters(parameters);
    }

    /**
     * The stored listener is optional, and it hears of the dismissal after the fragment has
     * handled it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
