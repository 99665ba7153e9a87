/*
 * Serializable pair of a category id and name; SubCategoryListCallback fills these objects and
 * passes them to CategoryListListener.
 */
package com.iflytek.news.business.subscribe.model;

import java.io.Serializable;

/**
 * 栏目model
 */
public final class CategoryItem implements Serializable {
    
    private String name;
    private String id;

    public CategoryItem() {
    }

    /**
     * This constructor takes the name first and the id second, which is the reverse of the order
     * SubCategoryListCallback sets them in.
     */
    public CategoryItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * @return 栏目名称
     */
    public final String getName() {
        return name;
    }

    /**
     * @param name
     *            栏目名称
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @return 栏目ID
     */
    public final String getId() {
        return id;
    }

    /**
     * @param id
     *            栏目ID
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * equals is not overridden, so two items with the same id and name are still different objects
     * to collections. The output looks like CategoryItem{name='Sports', id='7'}.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("CategoryItem{");
        sb.append("name='").append(name).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
