// Replaces the app's backend for local runs and tests: the shape of stubs/server/data/seed.json,
// which Gson loads at start and which then holds the server's in-memory state.
package com.jalvino.msfq.server;

import java.util.ArrayList;
import java.util.List;

class Seed {
    List<Category> categories = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<String> hotKeywords = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Bill> showBills = new ArrayList<>();

    static class Category {
        int id;
        String name;
    }

    static class Goods {
        int id;
        int categoryId;
        String title;
        String price;
        int clicks;
        String sourceName;
        String logo;
        String sourceLogo;
    }

    static class User {
        int id;
        String username;
        String password;
        String nickname = "";
        String sex = "";
        String birthday = "";
        String logo = "";
        int isPush;
        List<Collect> collects = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
    }

    static class Collect {
        int goodsId;
        int goodsStatus;
    }

    static class Message {
        String title;
        String message;
        long createTime;
        int isRead;
    }

    static class Bill {
        int id;
        int goodsId;
        String username;
        long createTime;
        String information;
        int clicks;
        double qualitySatisfaction;
        double speedSatisfaction;
        double serviceSatisfaction;
        List<String> images = new ArrayList<>();
    }
}
