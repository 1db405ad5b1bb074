package cn.pririrex.www.entities;

/**
 * Reply to a statistics report: the id under which the server stored it.
 */
public class StatisticsInfo {
    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
