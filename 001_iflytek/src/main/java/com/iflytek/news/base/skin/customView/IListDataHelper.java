package com.iflytek.news.base.skin.customView;

import java.util.List;

/**
 * 列表数据集合的常用操作
 *
 * @param <T>
 */
public interface IListDataHelper<T> {

    /**
     * 用新的数据替换集合中的全部数据
     *
     * @param list 数据集合
     * @return 数据集合是否发生变化
     */
    boolean setData(List<T> list);

    /**
     * 向Adapter中增加新的数据，追加到末尾
     *
     * @param list 需要增加的数据集合
     * @return 添加是否成功
     */
    boolean addAll(List<T> list);

    /**
     * 向Adapter中增加新的数据，插入到index位置前
     *
     * @param index 中间插入的位置
     * @param list  需要增加的数据集合
     * @return 添加是否成功
     */
    boolean addAll(int index, List<T> list);

    /**
     * 添加单个元素到末尾
     *
     * @param t 需要增加的数据对象
     * @return 添加是否成功
     */
    boolean add(T t);

    /**
     * 添加单个元素到index位置前
     *
     * @param index 中间插入的位置
     * @param t     需要增加的数据对象
     * @return 添加是否成功
     */
    boolean add(int index, T t);

    /**
     * 删除单个元素，如果找到就删除该元素
     *
     * @param t 需要删除的数据对象
     * @return 删除是否成功
     */
    boolean delete(T t);

    /**
     * 删除单个元素，删除集合中索引index处的数据
     *
     * @param index 需要删除的数据对象的位置
     * @return 删除是否成功
     */
    boolean delete(int index);

    /**
     * 整个集合清空，如果集合中存在元素，则会发生清空动作，否则返回false
     *
     * @return 清空是否成功
     */
    boolean clear();

    /**
     * 更新集合中某一元素，该元素的位置为index, <strong>0<=index<=getCount()-1</strong>
     *
     * @param index 被替换的元素的位置
     * @param t     需要更新加的数据对象
     * @return 更新是否成功
     */
    boolean update(int index, T t);

    /**
     * 获得索引为index的数据，如果没有返回null
     *
     * @param index
     * @return 数据
     */
    T get(int index);

    /**
     * @return 获得数据集合中的元素个数
     */
    int getSize();

}
