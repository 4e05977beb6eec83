// Stand-in for Realm's io.realm.RealmConfiguration: names an in-memory store and the model classes of its modules.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.annotations.RealmModule;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final String assetFile;
    final List<Class<?>> classes;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        assetFile = builder.assetFile;
        classes = Collections.unmodifiableList(builder.classes);
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private String assetFile;
        private final List<Class<?>> classes = new ArrayList<>();

        public Builder() {
        }

        public Builder name(String filename) {
            name = filename;
            return this;
        }

        /**
         * The version and the migration below are only stored; no code here compares versions or
         * calls the migration, which Realm runs when the file's schema is older.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            classes.clear();
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        private void addModule(Object module) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass() + " is not a RealmModule.");
            }
            Collections.addAll(classes, annotation.classes());
        }
    }
}
