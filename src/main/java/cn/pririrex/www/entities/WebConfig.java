/*
 * Models a JSON configuration made of a projects object of eight strings and a list of service
 * strings, in the sample shape shown above the fields. WebConfigManager in this package reads and
 * writes it with Gson, which by default matches JSON keys to field names. Renaming a field here
 * therefore makes values stored under the old key load as null.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class WebConfig {

    /**
     * projects : {"gamble":"","web":"","webImage":"","dc":"","df":"","community":"","communityImage":"","comment":""}
     * service : ["",""]
     */

    private ProjectsEntity projects;
    /**
     * Gson leaves this null when the JSON has no service key, so callers must handle null as well
     * as an empty list.
     */
    private List<String> service;

    /**
     * Null when the stored JSON has no projects object.
     */
    public ProjectsEntity getProjects() {
        return projects;
    }

    public void setProjects(ProjectsEntity projects) {
        this.projects = projects;
    }

    public List<String> getService() {
        return service;
    }

    public void setService(List<String> service) {
        this.service = service;
    }

    /**
     * Static nested, so Gson can build it without an enclosing WebConfig instance.
     */
    public static class ProjectsEntity {
        /**
         * gamble :
         * web :
         * webImage :
         * dc :
         * df :
         * community :
         * communityImage :
         * comment :
         */

        private String gamble;
        private String web;
        private String webImage;
        private String dc;
        private String df;
        private String community;
        private String communityImage;
        private String comment;

        public String getGamble() {
            return gamble;
        }

        public void setGamble(String gamble) {
            this.gamble = gamble;
        }

        public String getWeb() {
            return web;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public String getWebImage() {
            return webImage;
        }

        public void setWebImage(String webImage) {
            this.webImage = webImage;
        }

        public String getDc() {
            return dc;
        }

        public void setDc(String dc) {
            this.dc = dc;
        }

        public String getDf() {
            return df;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getCommunityImage() {
            return communityImage;
        }

        public void setCommunityImage(String communityImage) {
            this.communityImage = communityImage;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
    
}
