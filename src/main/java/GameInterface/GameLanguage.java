/*
 * Holds every on-screen text of a memory card game as public static String fields, which start out
 * in English, and rewrites them all into one of six languages. Constructing a GameLanguage reads
 * the JVM default locale and upper-cases it. When the locale has an underscore, the part before
 * the first one goes to applyLanguage, which switches on that code and calls one Call_ method.
 * Each Call_ method assigns all 45 fields, so the method that ran last decides the language of
 * every later read. Code that reads the fields before any constructor runs sees the initialiser
 * values, not those of Call_english.
 */
package GameInterface;

import com.badlogic.gdx.Gdx;

import java.util.Locale;

/**
 * The fields are static and not final, so any class can read or overwrite them directly; the
 * instance methods here act only on those shared fields and keep no text of their own.
 */
@SuppressWarnings("WeakerAccess")
public class GameLanguage {

    /**
     * These initialisers hold only until a Call_ method runs, and a few differ from what
     * Call_english sets, e.g. BUTTON_TOUCH_START is "Start" here but "Touch to start" after
     * Call_english.
     */
    public static String LABEL_TITLE ="Memory Game", LABEL_TRIES=" tries", LABEL_RECORD = "Record";

    /**
     * BUTTON_PLAY and BUTTON_PLAY_AGAIN both start as "Play again"; every Call_ method then gives
     * them separate values, such as "Play" and "Play again" in English.
     */
    public static String BUTTON_TRY_AGAIN="Try again!", BUTTON_MENU="Menu", BUTTON_CREDIT="Credits", BUTTON_PLAY="Play again",
            BUTTON_EXIT="Exit", BUTTON_RESTART="Restart", BUTTON_OK="OK", BUTTON_RETURN="Return", BUTTON_PLAY_AGAIN="Play again",
            BUTTON_RATE="Rate", BUTTON_CANCEL="Cancel", BUTTON_LEVEL_SELECT="Main screen", BUTTON_TOUCH_START ="Start",
            BUTTON_MAIN_SCREEN = "Main screen", BUTTON_BUY = "Buy", BUTTON_SHOP = "Shop", BUTTON_YES="Yes", BUTTON_NO="No",
            BUTTON_ACHIEVEMENTS="Achievements";
    public static String LABEL_COMPLETED ="Completed", LABEL_WELL_DONE = "Well done, new record!", LABEL_GIVE_UP = " Don't give up, try again!";
    /**
     * Spaces at either end are part of the text, so values can be joined without extra separators:
     * "Completed" + LABEL_WITH + "12" + LABEL_TRIES gives "Completed with 12 tries".
     */
    public static String LABEL_WITH=" with ";

    /**
     * The match labels end with a colon so a value can follow; whether they keep the leading space
     * depends on the language, e.g. the Italian set drops it.
     */
    public static String LABEL_IN_THIS_LIFE_MATCH = " Pontuation in this match:", LABEL_IN_THIS_TIME_MATCH = " Your time in this match:";
    /**
     * An embedded \n splits a label over two lines, and each translation places its own break, so
     * the line count of a label can change with the language.
     */
    public static String LABEL_BEST_SURVIVE_MODE = " Your best pontuation\nin the ranked mode is:", LABEL_BEST_TIME_MODE = " The best time in this mode:";

    /**
     * BUTTON_START and BUTTON_TOUCH_START are separate fields; Call_english sets them to "Start"
     * and "Touch to start".
     */
    public static String BUTTON_RANK = "Ranked", BUTTON_START="Start";
    public static String LABEL_GAME_MODE ="Game mode", LABEL_RANKED_MODE ="Ranked mode", LABEL_RANKED_TIME="Best time mode", LABEL_RANKED_SURVIVE ="Survive mode";
    /**
     * The card counts are literal text in each translation, not formatted from a number. A new
     * board size therefore needs a new field here and an assignment in all six Call_ methods.
     */
    public static String LABEL_16CARDS="16 Cards", LABEL_30CARDS="30 Cards", LABEL_36CARDS="36 Cards", LABEL_42CARDS= "42 Cards";
    /**
     * The tutorial and dialog texts come pre-wrapped with \n and padded with runs of spaces.
     * Nothing in this class wraps or pads text, so changed wording has to be re-broken by hand.
     */
    public static String LABEL_SURVIVE_TUTORIAL = "You have 10 lives to play each\nlevel and it'll reset every time\nyou level up. If you find a pair\nyou earn a life, if you make a\nmistake you lose a life. While \n you progress you get more\npoints according to the level."
            , LABEL_TIME_TUTORIAL = "  Try to find all the pairs\nof cards as fast as you can\n and try to be in the top\n                rank."
            , LABEL_RESET_LOSE_PROGRESS = "If you return to select another\ngame mode you will lose your\ncurrent progess. Would you like\n           leave anyway?"
            , LABEL_INTERNET_ISSUE = "Something went wrong. Please\ncheck your internet connection.";

    /**
     * This starts as "feedback?!", while Call_english sets "feedback?", so the two English forms
     * differ by one character.
     */
    public static String LABEL_REVIEW = "Would you mind\n   giving us some\n      feedback?!";
    String current_language = "EN";

    /**
     * Worked example: a default locale of pt_BR becomes "PT_BR", then "PT", and the Portuguese set
     * is applied; de_DE likewise reaches German. A locale without an underscore, such as plain
     * "fr", skips applyLanguage and gets English even when its language is supported.
     */
    public GameLanguage(){
        String lan = Locale.getDefault().toString();
        lan = lan.toUpperCase();
        // Gdx.app must already be set, so the constructor works only once the libGDX application
        // is running; this log is written before any language is applied.
        Gdx.app.log("Language: ",lan);
        if(lan.contains("_"))
        {
            // Only the first segment is used, so region and script are ignored: "ES_MX" and
            // "ES_ES" both reach Call_spanish, while "ZH_TW_#HANT" yields "ZH", which falls
            // through to English.
            applyLanguage(lan.substring(0, lan.indexOf("_")));
        }
        else Call_english();


    }

    /**
     * Expects an upper-case code, because the switch on a String compares exactly: "pt" or "PT "
     * take the default English branch, and a null code throws NullPointerException. Since the
     * method is public it can be called at any time to change language, but the change only
     * affects text read after the call; strings already copied elsewhere keep the old language.
     */
    public void applyLanguage(String lan)
    {
        // Logs the code being dispatched, whether or not it matches one of the cases below.
        Gdx.app.log("Dected main: ", lan);
        switch(lan)
        {
            case "EN":
                Call_english();
                break;

            case "PT":
                Call_portuguese();
                break;
            case "FR":
                Call_french();
                break;
            case "IT":
                Call_italian();
                break;
            case "DE":
                Call_german();
                break;
            case "ES":
                Call_spanish();
                break;
            // Any unlisted code, e.g. "JA" or "NL", ends in English, so after applyLanguage
            // returns the fields always hold one of the six sets.
            default:
                Call_english();

        }


    }
    /**
     * Like every Call_ method, this one assigns all 45 fields, so switching from any language
     * leaves no stale text. A field added to the class must be assigned here and in the other five
     * methods, or it keeps whichever language was applied before.
     */
    public void Call_portuguese()
    {
        LABEL_16CARDS= "16 Cartas";
        LABEL_30CARDS= "30 Cartas";
        LABEL_36CARDS= "36 Cartas";
        LABEL_42CARDS= "42 Cartas";
        LABEL_RANKED_TIME="Menor tempo";
        LABEL_RANKED_SURVIVE ="Sobrevivência";
        LABEL_TITLE = "Jogo da memória";
        LABEL_RANKED_MODE = "Competir";
        LABEL_GAME_MODE ="Modo de jogo";
        LABEL_RESET_LOSE_PROGRESS = "Se você sair agora perderá todo\n" +
                "o progresso dessa partida. \n          Deseja continuar?";
        LABEL_INTERNET_ISSUE = "Alguma coisa saiu errado. Confira\n" +
                "se está conectado com a internet";
        // Unlike the English tutorial, this text opens with "\n", which gives a blank first line;
        // the Spanish, French, Italian and German versions do the same.
        LABEL_SURVIVE_TUTORIAL = "\n  Você tem 10 vidas por rodada." +
                "\nPara cada erro uma vida a menos,\n" +
                "para cada acerto uma vida a mais.\n" +
                "Use sua memória para sobreviver\n" +
                "  e chegar o mais longe possível.";
        LABEL_TIME_TUTORIAL = "Tente encontrar os pares de\n" +
                   "cartas o mais rápido possivel.";
        BUTTON_RANK = "Competitivo";
        BUTTON_START="Começar";
        LABEL_BEST_TIME_MODE = "Seu melhor tempo\n" +
                "    neste modo:";
        LABEL_BEST_SURVIVE_MODE = " Sua melhor pontuação\n" +
                "          neste modo:";
        LABEL_IN_THIS_TIME_MATCH = " Seu tempo nesta partida:";
        LABEL_IN_THIS_LIFE_MATCH = " Pontuação nesta partida:";
        LABEL_GIVE_UP = " Não desista, tente de novo!";
        LABEL_WELL_DONE = "Excelente!";
        LABEL_WITH=" com ";
        LABEL_TRIES=" tentativas";
        LABEL_COMPLETED ="Completo";
        LABEL_REVIEW = "Deixe sua opinião no\n" +
                "  Google play store!";
        BUTTON_PLAY_AGAIN = "Jogar novamente";
        LABEL_RECORD = "Recorde";
        BUTTON_TRY_AGAIN="Tente novamente!";
        BUTTON_NO = "Não";
        BUTTON_YES = "Sim";
        BUTTON_TOUCH_START = "Começar";
        // The leading spaces are part of the button label, and their count varies by language:
        // three here, two in Spanish and none in French.
        BUTTON_SHOP = "   Loja";
        BUTTON_BUY = "Comprar";
        BUTTON_MENU="Menu";
        BUTTON_LEVEL_SELECT = "Selecionar fase";
        BUTTON_MAIN_SCREEN = "Tela incial";
        BUTTON_CANCEL = "Cancelar";
        BUTTON_EXIT = "Sair";
        BUTTON_PLAY = "Jogar";
        BUTTON_RATE = "Vote";
        BUTTON_CREDIT = "Créditos";
        BUTTON_RETURN = "Voltar";
        BUTTON_OK = "OK";
        BUTTON_RESTART = "Recomeçar";
        BUTTON_ACHIEVEMENTS="Conquistas";
    }
    /**
     * Several values here match the Portuguese set word for word, such as the card labels,
     * BUTTON_RANK and LABEL_COMPLETED. Each is still assigned separately, so editing one language
     * never changes another.
     */
    public void Call_spanish()
    {
        LABEL_RECORD = "Récord";
        LABEL_16CARDS= "16 Cartas";
        LABEL_30CARDS= "30 Cartas";
        LABEL_36CARDS= "36 Cartas";
        LABEL_42CARDS= "42 Cartas";
        LABEL_RANKED_TIME="Menor tiempo";
        LABEL_RANKED_SURVIVE ="Supervivencia";
        LABEL_TITLE = "Juego de memória";
        LABEL_RANKED_MODE = "Competir";
        LABEL_GAME_MODE ="Modo de juego";
        LABEL_RESET_LOSE_PROGRESS = "Si tu salir ahora perderá todo\n" +
                "  el progreso de esa partida.\n" +
                "          Desea continuar?";
        LABEL_INTERNET_ISSUE = "Algo salió mal. Verifica si estás\n" +
                "        conectado a Internet.";
        LABEL_SURVIVE_TUTORIAL = "\n" +
                "   Tu tienes 10 vidas por ronda.\n" +
                "Para cada error una vida menos,\n" +
                " para cada acierto una vida más.\n" +
                "Utilize tu memoria para sobrevivir\n" +
                "     y llegar lo más lejos posible.";
        LABEL_TIME_TUTORIAL = "Intenta encontrar los pares de\n" +
                              "cartas lo más rápido posible.";
        BUTTON_RANK = "Competitivo";
        BUTTON_START="Empezar";
        LABEL_BEST_TIME_MODE = "Su mejor tiempo\n" +
                "  en este modo:";
        LABEL_BEST_SURVIVE_MODE = " Su mejor puntuación\n" +
                "        en este modo:";
        LABEL_IN_THIS_TIME_MATCH = " Su tiempo en esta partida:";
        LABEL_IN_THIS_LIFE_MATCH = " Puntuación en esta partida:";
        LABEL_GIVE_UP = " No desista!";
        LABEL_WELL_DONE = "Muy bien!";
        LABEL_WITH=" con ";
        LABEL_TRIES=" intentos";
        LABEL_COMPLETED ="Completo";
        LABEL_REVIEW = "    Deja tu opinión en la\n" +
                       "tienda del Google play store!";
        BUTTON_PLAY_AGAIN = "Jugar de nuevo";
        BUTTON_TRY_AGAIN="Reintentar!";
        BUTTON_NO = "No";
        BUTTON_YES = "Si";
        BUTTON_TOUCH_START = "Comenzar";
        BUTTON_SHOP = "  Tienda";
        BUTTON_BUY = "Comprar";
        BUTTON_MENU="Menu";
        BUTTON_LEVEL_SELECT = "Seleccionar nivel";
        BUTTON_MAIN_SCREEN = "Pantalla principal";
        BUTTON_CANCEL = "Cancelar";
        BUTTON_EXIT = "Salir";
        BUTTON_PLAY = "Jugar";
        BUTTON_RATE = "Tu nota";
        BUTTON_CREDIT = "Créditos";
        BUTTON_RETURN = "Volver";
        BUTTON_OK = "OK";
        BUTTON_RESTART = "Empezar de nuevo";
        BUTTON_ACHIEVEMENTS="Conquistas";
    }
    /**
     * The only method here that sets English, reached both by "EN" and by applyLanguage's default
     * branch. Some of its values differ from the initialisers, e.g. BUTTON_PLAY becomes "Play" and
     * BUTTON_LEVEL_SELECT becomes "Level select".
     */
    public void Call_english()
    {
        LABEL_RECORD = "Record";
        LABEL_16CARDS= "16 Cards";
        LABEL_30CARDS= "30 Cards";
        LABEL_36CARDS= "36 Cards";
        LABEL_42CARDS= "42 Cards";
        LABEL_RANKED_TIME="Best time mode";
        LABEL_RANKED_SURVIVE ="Survive mode";
        LABEL_TITLE = "Memory Game";
        LABEL_RANKED_MODE = "Ranked mode";
        LABEL_GAME_MODE="Game mode";
        LABEL_RESET_LOSE_PROGRESS = "If you return to select another\n" +
                "game mode you will lose your\n" +
                "current progess. Would you like\n" +
                "        to leave anyway?";
        LABEL_INTERNET_ISSUE = "Something went wrong. Please\n" +
                "check your internet connection.";
        LABEL_SURVIVE_TUTORIAL = "You have 10 lives to play each\n" +
                "level and it'll reset every time\n" +
                "you level up. If you find a pair\n" +
                "you earn a life, if you make a\n" +
                "mistake you lose a life. While \n" +
                " you progress you get more\n" +
                "points according to the level.";
        LABEL_TIME_TUTORIAL = "  Try to find all the pairs\n" +
                   "of cards as fast as you can\n" +
                   " and try to be in the top\n" +
                   "                rank.";
        BUTTON_RANK = "Ranked";
        BUTTON_START="Start";
        // Here the best-time label is one line while the best-score label breaks over two. Other
        // sets differ: Portuguese breaks both and Italian breaks neither.
        LABEL_BEST_TIME_MODE = " The best time in this mode:";
        LABEL_BEST_SURVIVE_MODE = " Your best pontuation\n" +
                "in the ranked mode is:";
        LABEL_IN_THIS_TIME_MATCH = " Your time in this match:";
        LABEL_IN_THIS_LIFE_MATCH = " Pontuation in this match:";
        LABEL_GIVE_UP = " Don't give up, try again!";
        LABEL_WELL_DONE = "Well done, new record!";
        BUTTON_PLAY_AGAIN = "Play again";
        LABEL_WITH=" with ";
        LABEL_TRIES=" tries";
        LABEL_COMPLETED ="Completed";
        LABEL_REVIEW = "Would you mind\n   giving us some\n      feedback?";
        BUTTON_TRY_AGAIN="Try again!";
        BUTTON_NO = "No";
        BUTTON_YES = "Yes";
        BUTTON_TOUCH_START = "Touch to start";
        BUTTON_SHOP = "   Shop";
        BUTTON_BUY = "Buy";
        BUTTON_MENU="Menu";
        BUTTON_LEVEL_SELECT = "Level select";
        BUTTON_MAIN_SCREEN = "Main screen";
        BUTTON_CANCEL = "Cancel";
        BUTTON_EXIT = "Exit";
        BUTTON_PLAY = "Play";
        BUTTON_RATE = "Rate";
        BUTTON_CREDIT = "Credits";
        BUTTON_RETURN = "Return";
        BUTTON_OK = "OK";
        BUTTON_RESTART = "Restart";
        BUTTON_ACHIEVEMENTS="Achievements";
    }

    /**
     * LABEL_TRIES in this set ends with a period (" tentatives."), the only translation that does,
     * so any text joined after it follows a full stop.
     */
    public void Call_french()
    {
        LABEL_RECORD = "Meilleur";
        LABEL_16CARDS= "16 Cartes";
        LABEL_30CARDS= "30 Cartes";
        LABEL_36CARDS= "36 Cartes";
        LABEL_42CARDS= "42 Cartes";
        LABEL_RANKED_TIME="Meilleur temps";
        LABEL_RANKED_SURVIVE ="Survivre";
        LABEL_TITLE = "Jeux de mémoire";
        LABEL_RANKED_MODE = "Classé";
        LABEL_GAME_MODE ="Mode de jeu";
        LABEL_RESET_LOSE_PROGRESS = "Si vous partez maintenant, vous\n" +
                "  perdrez tout le progrès de ce\n" +
                "match. Voulez-vous continuer?";
        LABEL_INTERNET_ISSUE = "Quelque chose a mal tourné. Vérifiez\n" +
                "   si vous êtes connecté à Internet";
        LABEL_SURVIVE_TUTORIAL = "\n" +
                "Vous avez 10 vies par tour. Pour\n" +
                "chaque erreur, une vie de moins,\n" +
                "    pour chaque succès une vie\n" +
                "supplémentaire. Utilisez votre\n" +
                "mémoire pour survivre et aller\n" +
                "     aussi loin que possible.";
        LABEL_TIME_TUTORIAL = "Essayez de trouver les paires de\n" +
                "  cartes aussi vite que possible.";
        BUTTON_RANK = "Compétitif";
        BUTTON_START="Commencer";
        LABEL_BEST_TIME_MODE = "Votre meilleur temps\n" +
                "      dans ce mode:";
        LABEL_BEST_SURVIVE_MODE = " Votre meilleur score\n" +
                "      dans ce mode:";
        LABEL_IN_THIS_TIME_MATCH = " Votre temps dans ce match:";
        LABEL_IN_THIS_LIFE_MATCH = " Score dans ce match:";
        // This is the only set whose LABEL_GIVE_UP has no leading space; the other five start with
        // one.
        LABEL_GIVE_UP = "N'abandonnez pas, réessayez!";
        LABEL_WELL_DONE = "Excellent!";
        LABEL_WITH=" avec ";
        LABEL_TRIES=" tentatives.";
        LABEL_COMPLETED ="Complet";
        LABEL_REVIEW = "Laissez votre avis en\n" +
                "  Google play store!";
        BUTTON_PLAY_AGAIN = "Jouer à nouveau";
        BUTTON_TRY_AGAIN="Réessayer!";
        BUTTON_NO = "Non";
        BUTTON_YES = "Oui";
        BUTTON_TOUCH_START = "Commencer";
        BUTTON_SHOP = "Boutique";
        BUTTON_BUY = "Acheter";
        BUTTON_MENU="Menu";
        BUTTON_LEVEL_SELECT = "Choisir le niveau";
        BUTTON_MAIN_SCREEN = "Écran principal";
        BUTTON_CANCEL = "Annuler";
        BUTTON_EXIT = "Sortie";
        BUTTON_PLAY = "Jouer";
        BUTTON_RATE = "Évaluer";
        BUTTON_CREDIT = "Crédits";
        BUTTON_RETURN = "Retour";
        BUTTON_OK = "OK";
        BUTTON_RESTART = "Redémarrer";
        BUTTON_ACHIEVEMENTS ="Réalisations";
    }
    /**
     * The best-result and this-match labels in this set are single lines without the leading space
     * that the English ones carry.
     */
    public void Call_italian()
    {
        LABEL_16CARDS= "16 Carte";
        LABEL_30CARDS= "30 Carte";
        LABEL_36CARDS= "36 Carte";
        LABEL_42CARDS= "42 Carte";
        LABEL_RANKED_TIME="Miglior tempo";
        LABEL_RANKED_SURVIVE ="Sopravvivenza";
        LABEL_TITLE = "Gioco di memoria";
        LABEL_RANKED_MODE = "Competere";
        LABEL_GAME_MODE ="Modalità di gioco";
        LABEL_RESET_LOSE_PROGRESS = "Se parti ora perderai tutti i\n" +
                "progressi di quel gioco. Vuoi\n" +
                "           continuare?";
        LABEL_INTERNET_ISSUE = "Qualcosa è andato storto. Controlla\n" +
                "      se sei connesso a Internet";
        LABEL_SURVIVE_TUTORIAL = "\n" +
                "Hai 10 vite per round. Per ogni\n" +
                "errore una vita in meno, per ogni\n" +
                "successo una vita extra. Usa la\n" +
                "tua memoria per sopravvivere e\n" +
                "arrivare il più lontano possibile.";
        LABEL_TIME_TUTORIAL = "Prova a trovare le coppie di carte\n" +
                       "      il più velocemente possibile.";
        BUTTON_RANK = "Competitivo";
        BUTTON_START="Iniziare";
        LABEL_BEST_TIME_MODE = "Tempo record:";
        LABEL_BEST_SURVIVE_MODE = "Punteggio record:";
        LABEL_IN_THIS_TIME_MATCH = "Tempo in questa Modalità:";
        LABEL_IN_THIS_LIFE_MATCH = "Punteggio in questa Modalità:";
        LABEL_GIVE_UP = " Non arrenderti, riprova!";
        LABEL_WELL_DONE = "Eccellente!";
        LABEL_WITH=" con ";
        LABEL_TRIES=" tentativi";
        LABEL_COMPLETED ="Pieno";
        LABEL_REVIEW = "Lascia la tua opinione in\n" +
                "     Google play store!";
        BUTTON_PLAY_AGAIN = "Gioca di nuovo";
        LABEL_RECORD = "Record";
        BUTTON_TRY_AGAIN="Riprova!";
        BUTTON_NO = "No";
        BUTTON_YES = "Sì";
        BUTTON_TOUCH_START = "Iniziare";
        BUTTON_SHOP = " Negozio";
        BUTTON_BUY = "Acquistare";
        BUTTON_MENU="Menu";
        BUTTON_LEVEL_SELECT = "Seleziona livello";
        BUTTON_MAIN_SCREEN = "Schermo principale";
        BUTTON_CANCEL = "Annulla";
        BUTTON_EXIT = "Lasciare";
        BUTTON_PLAY = "Giocare";
        BUTTON_RATE = "Valutare";
        BUTTON_CREDIT = "Crediti";
        BUTTON_RETURN = "Ritorno";
        BUTTON_OK = "OK";
        BUTTON_RESTART = "Riavviare";
        BUTTON_ACHIEVEMENTS="Realizzazioni";
    }
    /**
     * The card-count labels here ("16 Spielkarten" and the rest) are the longest of the six sets.
     */
    public void Call_german()
    {
        LABEL_16CARDS= "16 Spielkarten";
        LABEL_30CARDS= "30 Spielkarten";
        LABEL_36CARDS= "36 Spielkarten";
        LABEL_42CARDS= "42 Spielkarten";
        LABEL_RANKED_TIME="Beste Zeit";
        LABEL_RANKED_SURVIVE ="Überleben";
        LABEL_TITLE = "Memory-Spiel";
        LABEL_RANKED_MODE = "Konkurrieren";
        LABEL_GAME_MODE ="Spielmodus";
        LABEL_RESET_LOSE_PROGRESS = "Wenn Sie jetzt gehen, werden Sie\n" +
                "   den ganzen Fortschritt dieses\n" +
                "    Spiels verlieren. Willst du\n" +
                "              weitermachen?";
        // This set breaks the connection message over three lines, where every other set uses two.
        LABEL_INTERNET_ISSUE = "  Etwas ist schief gelaufen.\n" +
                "Überprüfen Sie, ob Sie mit\n" +
                "dem Internet verbunden sind";
        LABEL_SURVIVE_TUTORIAL = "\n" +
                "Du hast 10 Leben pro Runde. Für\n" +
                "  jeden Fehler ein Leben weniger,\n" +
                "für jeden Treffer ein zusätzliches\n" +
                "  Leben. Nutze dein Gedächtnis,\n" +
                "um zu überleben und so weit wie\n" +
                "        möglich zu kommen.";
        LABEL_TIME_TUTORIAL = "Versuchen Sie, die Kartenpaare\n" +
                              "so schnell wie möglich zu finden.";
        BUTTON_RANK = "Wettbewerbsfähig";
        BUTTON_START="Anfang";
        LABEL_BEST_TIME_MODE = "Ihre beste Zeit:";
        LABEL_BEST_SURVIVE_MODE = " Dein bestes Ergebnis\n" +
                "    in diesem Modus:";
        LABEL_IN_THIS_TIME_MATCH = " Deine Zeit in diesem Spiel:";
        LABEL_IN_THIS_LIFE_MATCH = " Punkte in diesem Spiel:";
        LABEL_GIVE_UP = " Gib nicht auf!";
        LABEL_WELL_DONE = "Ausgezeichnet!";
        LABEL_WITH=" mit ";
        LABEL_TRIES=" versuche";
        LABEL_COMPLETED ="Fertig";
        LABEL_REVIEW = "Geben Sie Ihre Meinung\n" +
                "im Google Play Store ab!";
        BUTTON_PLAY_AGAIN = "Wiederholung";
        LABEL_RECORD = "Beste";
        BUTTON_TRY_AGAIN="Wiederholen!";
        BUTTON_NO = "Nein";
        BUTTON_YES = "Ja";
        BUTTON_TOUCH_START = "Anfang";
        BUTTON_SHOP = "Geschäft";
        BUTTON_BUY = "Kaufen";
        BUTTON_MENU="Menü";
        BUTTON_LEVEL_SELECT = "Stufe auswählen";
        BUTTON_MAIN_SCREEN = "Hauptbildschirm";
        BUTTON_CANCEL = "Stornieren";
        BUTTON_EXIT = "Ausgang";
        BUTTON_PLAY = "Abspielen";
        BUTTON_RATE = "Bewerten";
        BUTTON_CREDIT = "Kredite";
        BUTTON_RETURN = "Rückkehr";
        BUTTON_OK = "OK";
        BUTTON_RESTART = "Neustart";
        BUTTON_ACHIEVEMENTS="Erfolge";
    }
}
