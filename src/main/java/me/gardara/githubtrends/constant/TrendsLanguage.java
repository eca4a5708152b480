/*
 * Lists the languages offered as tabs, each with a query value and a display title. The tab
 * position is the ordinal, so declaration order sets tab order, and inserting or moving a constant
 * shifts the position of every constant after it.
 */
package me.gardara.githubtrends.constant;

public enum TrendsLanguage {

    ALL("all", "All Languages"),
    UNKNOWN("unknown", "Unknown"),
    C("c", "C"),
    C_SHARP("csharp", "C#"),
    C_PP("cpp", "C++"),
    CLOJURE("clojure", "Clojure"),
    COFFEE_SCRIPT("coffeescript", "CoffeeScript"),
    CSS("css", "CSS"),
    DART("dart", "Dart"),
    GO("go", "Go"),
    GROOVY("groovy", "Groovy"),
    HASKELL("haskell", "Haskell"),
    JAVA("java", "Java"),
    JAVASCRIPT("javascript", "JavaScript"),
    RUBY("ruby", "Ruby"),
    OBJECTIVE_C("objective-c", "Objective-C"),
    PERL("perl", "Perl"),
    PHP("php", "PHP"),
    PYTHON("python", "Python"),
    SCALA("scala", "Scala"),
    BASH("bash", "Shell"),
    SWIFT("swift", "Swift"),
    TYPE_SCRIPT("typescript", "TypeScript");

    private String query;
    private String title;

    TrendsLanguage(String query, String title) {
        this.query = query;
        this.title = title;
    }

    public int getPosition() {
        return this.ordinal();
    }

    public String getQuery() {
        return query;
    }

    public String getTitle() {
        return title;
    }
}
