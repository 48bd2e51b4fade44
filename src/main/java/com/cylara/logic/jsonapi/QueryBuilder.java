/*
 * Builds a request URL by appending JSON:API style query parameters to a base URL through a fluent
 * API. Filters are collected in call order. build() then appends parameters in a fixed sequence:
 * filters, include, derivatives, sort, range, page number, page size and fields. Each add and with
 * method returns the same builder, so calls can be chained before one final build().
 */
package com.cylara.logic.jsonapi;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder {

    public enum SortOrder {
        Ascending,
        Descending
    }

    private String baseUrl;
    private ArrayList<QueryFilter> filters = new ArrayList<>();
    private ArrayList<FieldsParam> fieldsParams = new ArrayList<>();
    /**
     * rangeLimit, pageNumber and pageSize start at 0 and are emitted only when positive.
     */
    private int rangeLimit;
    private int pageNumber;
    private int pageSize;
    private String sortField;
    private SortOrder sortOrder;
    /**
     * Arrays are joined with commas at build time; a null or empty array adds no parameter.
     */
    private String[] derivatives;
    private String[] includes;

    public QueryBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static QueryBuilder forUrl(String url) {
        return new QueryBuilder(url);
    }

    public QueryBuilder withDerivatives(String... derivatives) {
        this.derivatives = derivatives;
        return this;
    }

    public QueryBuilder withIncludes(String... includes) {
        this.includes = includes;
        return this;
    }

    public String build() {
        // Query parameters already present in baseUrl are kept, and the new ones are appended
        // after them.
        Uri parsed = Uri.parse(baseUrl);
        Uri.Builder ub = parsed.buildUpon();

        for (QueryFilter filter : filters) {
            if ((filter != null) && (filter.name != null)) {
                for (int v = 0; v < filter.values.size(); ++v) {
                    // An index suffix appears only when a filter has more than one value, which
                    // the public add methods never produce because each passes a single value.
                    String valueSpec = (filter.values.size() > 1) ? "[" + v + "]" : "";
                    // Any operator switches the value parameter to the [value] form; name title,
                    // value abc and operator CONTAINS give filter[title][value]=abc.
                    String op = (filter.operator == null) ? "" : "[value]";
                    // A name already wrapped in brackets is used as is, so "[a][b]" gives
                    // filter[a][b], not filter[[a][b]]. Name count, operator gt, key min and value
                    // 5 give filter[count][value][min]=5.
                    String parameterName = String.format("filter%s%s%s%s", (filter.name.startsWith("[") && filter.name.endsWith("]")) ? filter.name : "[" + filter.name + "]", op, ((filter.key != null) ? "[" + filter.key + "]" : ""), valueSpec);
                    ub.appendQueryParameter(parameterName, filter.values.get(v));
                }
            }
            if ((filter != null) && (filter.name != null) && (filter.operator != null)) {
                // Adds the paired operator parameter with the same name and key; the count example
                // above also adds filter[count][operator][min]=gt.
                String filterName = String.format("filter%s[operator]%s", (filter.name.startsWith("[") && filter.name.endsWith("]")) ? filter.name : "[" + filter.name + "]", ((filter.key != null) ? "[" + filter.key + "]" : ""));
                ub.appendQueryParameter(filterName, filter.operator);
            }
        }

        if ((includes != null) && (includes.length > 0)) {
            // Uri.Builder percent-encodes names and values, so brackets and commas arrive encoded
            // in the final string.
            ub.appendQueryParameter("include", TextUtils.join(",", includes));
        }

        if ((derivatives != null) && (derivatives.length > 0)) {
            ub.appendQueryParameter("derivatives", TextUtils.join(",", derivatives));
        }

        if (this.sortField != null) {
            // Any order other than Ascending, including null, gets the minus prefix for
            // descending; field name with a null order gives sort=-name.
            String sortFormat = (this.sortOrder != SortOrder.Ascending) ? "-" : "";
            String sortField = String.format("%s%s", sortFormat, this.sortField);
            ub.appendQueryParameter("sort", sortField);
        }

        if (this.rangeLimit > 0)
            ub.appendQueryParameter("range", Integer.toString(this.rangeLimit));

        if (this.pageNumber > 0)
            ub.appendQueryParameter("page[number]", Integer.toString(this.pageNumber));

        if (this.pageSize > 0)
            ub.appendQueryParameter("page[size]", Integer.toString(this.pageSize));

        // Each entry becomes fields[name]=v1,v2, or an empty value when its array is null.
        if (this.fieldsParams != null && this.fieldsParams.size() > 0) {
            for (FieldsParam fieldsParam : this.fieldsParams) {
                ub.appendQueryParameter(fieldsParam.getKey(), fieldsParam.getValue());
            }
        }

        return ub.build().toString();
    }

    public QueryBuilder addFilter(String name, String value) {
        this.filters.add(new QueryFilter(name, null, value));
        return this;
    }

    public QueryBuilder addFilterWithOperator(String name, String value, String operator) {
        this.filters.add(new QueryFilter(name, operator, value));
        return this;
    }

    public QueryBuilder addFilterWithKey(String name, String value, String operator, String key) {
        this.filters.add(new QueryFilter(name, operator, key, value));
        return this;
    }

    private class QueryFilter {

        private String name;
        private String operator;
        private List<String> values = new ArrayList<>();
        private String key;

        private QueryFilter(String name, String operator, String... vals) {
            this.name = name;
            // The varargs constructor is used by addFilter and addFilterWithOperator; the values
            // are copied into an ArrayList rather than kept as the fixed-size Arrays.asList view.
            this.values = new ArrayList<>(Arrays.asList(vals));
            this.operator = operator;
        }

        /**
         * The four-argument form is chosen by addFilterWithKey; its single value goes into the
         * list initialised at the field.
         */
        private QueryFilter(String name, String operator, String key, String vals) {
            this.name = name;
            this.values.add(vals);
            this.operator = operator;
            this.key = key;
        }
    }

    private class FieldsParam {
        private String name;
        private String[] values;

        private String getKey() {
            return "fields[" + name + "]";
        }

        private String getValue() {
            return values != null ? "" + TextUtils.join(",", values) : "";
        }
    }
}
