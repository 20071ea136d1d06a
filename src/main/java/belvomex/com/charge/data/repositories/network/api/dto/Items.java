/*
 * Gson fills these private fields by reflection, using the keys given in @SerializedName. The
 * class has getters and no setters, so its values come only from parsing.
 */
package belvomex.com.charge.data.repositories.network.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The provider's list object holding a subscription's items; only its envelope is kept.
 */
public class Items {

    @SerializedName("object")
    @Expose
    private String object;
    /**
     * Boxed Boolean and Integer stay null when the key is absent, so a caller must check before
     * unboxing.
     */
    @SerializedName("has_more")
    @Expose
    private Boolean hasMore;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("url")
    @Expose
    private String url;

    public String getObject() {
        return object;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public String getUrl() {
        return url;
    }
}
