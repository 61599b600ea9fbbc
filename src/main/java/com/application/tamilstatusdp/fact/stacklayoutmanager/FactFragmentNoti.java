/*
 * Uses FactFragment unchanged except that the first card is parsed from JSON given in the
 * fragment's arguments.
 */
package com.application.tamilstatusdp.fact.stacklayoutmanager;

import com.application.tamilstatusdp.fact.FactFragment;
import com.application.tamilstatusdp.fact.FactsPojo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The facts opened from a notification: the notified fact ("factjson") first, then the pages.
 */
public class FactFragmentNoti extends FactFragment {

    @Override
    protected List<FactsPojo> firstFacts() {
        List<FactsPojo> first = new ArrayList<>();
        // Requires arguments holding a "factjson" string that Gson parses as FactsPojo. With no
        // arguments set, getArguments() returns null and this throws.
        first.add(new Gson().fromJson(getArguments().getString("factjson"), FactsPojo.class));
        return first;
    }
}
